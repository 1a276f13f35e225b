package com.example.myapplication;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.review.testing.FakeReviewManager;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the Play Store app, which serves in-app reviews on a device and is not on the
 * Robolectric host: ReviewManagerFactory.create hands out the review library's own FakeReviewManager,
 * which also keeps the activity and ReviewInfo of each review flow it launches.
 * Registered for every test in robolectric.properties.
 */
@Implements(ReviewManagerFactory.class)
public class PlayStoreReview {
    @Implementation
    protected static ReviewManager create(Context context) {
        return new Manager(context);
    }

    public static class Manager extends FakeReviewManager {
        public final List<Activity> activities = new ArrayList<>();
        public final List<ReviewInfo> reviewInfos = new ArrayList<>();

        Manager(Context context) {
            super(context);
        }

        @Override
        public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
            activities.add(activity);
            reviewInfos.add(reviewInfo);
            return super.launchReviewFlow(activity, reviewInfo);
        }
    }
}
