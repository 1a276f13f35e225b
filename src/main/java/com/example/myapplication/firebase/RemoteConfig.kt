/*
 * Holds ad unit settings read from remote JSON, one RemoteDetailModel per placement key, with
 * hand-written toString, equals and hashCode replacing the ones the data class would generate.
 * Gson maps each JSON key onto the matching constructor property. Any key absent from the JSON
 * keeps its default, a fresh RemoteDetailModel. equals and hashCode both walk the same 34
 * properties, so equal configs hash alike. toString prints only part of them. Anyone adding a
 * property must add it to equals and hashCode together, or equal objects could hash differently.
 */
package com.example.myapplication.firebase

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so on the JVM Kotlin also emits a no-argument constructor, and
 * Gson can start from the defaults before it fills in present keys. The serialized names match the
 * property names, which fixes the JSON key even if the field name changes. The last four
 * properties carry no annotation, so their key is whatever field name Gson reads. Each default is
 * a separate RemoteDetailModel instance, never one shared object.
 */
data class RemoteConfig(
    @SerializedName("admob_OpenApp_ID") val admob_OpenApp_ID: RemoteDetailModel = RemoteDetailModel(),
    @SerializedName("admob_Native_ID") val admob_Native_ID: RemoteDetailModel = RemoteDetailModel(),
    @SerializedName("admob_Native_ID2") val admob_Native_ID2: RemoteDetailModel = RemoteDetailModel(),
    @SerializedName("admob_inter_id_1") val admob_inter_id_1: RemoteDetailModel = RemoteDetailModel(),
    @SerializedName("admob_inter_id_2") val admob_inter_id_2: RemoteDetailModel = RemoteDetailModel(),
    @SerializedName("splash_native") val splash_native: RemoteDetailModel = RemoteDetailModel(),
    @SerializedName("splash_inter") val splash_inter: RemoteDetailModel = RemoteDetailModel(),
    @SerializedName("dash_native") val dash_native: RemoteDetailModel = RemoteDetailModel(),
    @SerializedName("dogscreen_inter") val dogscreen_inter: RemoteDetailModel = RemoteDetailModel(),
    @SerializedName("dogscreen_native") val dogscreen_native: RemoteDetailModel = RemoteDetailModel(),
    @SerializedName("dogtransalotor_native") val dogtransalotor_native: RemoteDetailModel = RemoteDetailModel(),
    @SerializedName("dogtransalotor_inter") val dogtransalotor_inter: RemoteDetailModel = RemoteDetailModel(),
    @SerializedName("dogwallpaper_native") val dogwallpaper_native: RemoteDetailModel = RemoteDetailModel(),
    @SerializedName("dogwistle_native") val dogwistle_native: RemoteDetailModel = RemoteDetailModel(),
    @SerializedName("dogwistle_inter") val dogwistle_inter: RemoteDetailModel = RemoteDetailModel(),
    @SerializedName("dogsound_inter") val dogsound_inter: RemoteDetailModel = RemoteDetailModel(),
    @SerializedName("dogsound_native") val dogsound_native: RemoteDetailModel = RemoteDetailModel(),
    @SerializedName("dogsave_native") val dogsave_native: RemoteDetailModel = RemoteDetailModel(),
    @SerializedName("catscreen_inter") val catscreen_inter: RemoteDetailModel = RemoteDetailModel(),
    @SerializedName("catscreen_native") val catscreen_native: RemoteDetailModel = RemoteDetailModel(),
    @SerializedName("cattransalotor_native") val cattransalotor_native: RemoteDetailModel = RemoteDetailModel(),
    @SerializedName("cattransalotor_inter") val cattransalotor_inter: RemoteDetailModel = RemoteDetailModel(),
    @SerializedName("catwallpaper_native") val catwallpaper_native: RemoteDetailModel = RemoteDetailModel(),
    @SerializedName("catwistle_native") val catwistle_native: RemoteDetailModel = RemoteDetailModel(),
    @SerializedName("catwistle_inter") val catwistle_inter: RemoteDetailModel = RemoteDetailModel(),
    @SerializedName("catsound_inter") val catsound_inter: RemoteDetailModel = RemoteDetailModel(),
    @SerializedName("catsound_native") val catsound_native: RemoteDetailModel = RemoteDetailModel(),
    @SerializedName("catsave_native") val catsave_native: RemoteDetailModel = RemoteDetailModel(),
    @SerializedName("exit_native") val exit_native: RemoteDetailModel = RemoteDetailModel(),
    @SerializedName("admob_appopen") val admob_appopen: RemoteDetailModel = RemoteDetailModel(),
    val direct_open: RemoteDetailModel = RemoteDetailModel(),
    val billing_inter: RemoteDetailModel = RemoteDetailModel(),
    val cat_inter: RemoteDetailModel = RemoteDetailModel(),
    val dog_inter: RemoteDetailModel = RemoteDetailModel()

) {
    // Builds the text from 28 of the 34 properties, in its own order. splash_native, splash_inter,
    // direct_open, billing_inter, cat_inter and dog_inter never appear, so a log line can match
    // for two configs that equals treats as different.
    override fun toString(): String {
        val stringBuilder = StringBuilder()
        // No separator is added between entries, so each label follows the previous value
        // directly, as in "admob_OpenApp_ID : <value>admob_Native_ID : <value>". Each value is
        // whatever RemoteDetailModel.toString returns.
        stringBuilder.append("admob_OpenApp_ID : ").append(admob_OpenApp_ID)
            .append("admob_Native_ID : ").append(admob_Native_ID)
            .append("admob_Native_ID2 : ").append(admob_Native_ID2)
            .append("admob_inter_id_1 : ").append(admob_inter_id_1)
            .append("admob_inter_id_2 : ").append(admob_inter_id_2)
            .append("dash_native : ").append(dash_native)
            .append("dogscreen_inter : ").append(dogscreen_inter)
            .append("dogscreen_native : ").append(dogscreen_native)
            .append("dogtransalotor_inter : ").append(dogtransalotor_inter)
            .append("dogtransalotor_native : ").append(dogtransalotor_native)
            .append("dogwallpaper_native : ").append(dogwallpaper_native)
            .append("dogwistle_inter : ").append(dogwistle_inter)
            .append("dogwistle_native : ").append(dogwistle_native)
            .append("dogsound_native : ").append(dogsound_native)
            .append("dogsound_inter : ").append(dogsound_inter)
            .append("dogsave_native : ").append(dogsave_native)
            .append("catscreen_inter : ").append(catscreen_inter)
            .append("catscreen_native : ").append(catscreen_native)
            .append("cattransalotor_inter : ").append(cattransalotor_inter)
            .append("cattransalotor_native : ").append(cattransalotor_native)
            .append("catwallpaper_native : ").append(catwallpaper_native)
            .append("catwistle_inter : ").append(catwistle_inter)
            .append("catwistle_native : ").append(catwistle_native)
            .append("catsound_native : ").append(catsound_native)
            .append("catsound_inter : ").append(catsound_inter)
            .append("catsave_native : ").append(catsave_native)
            .append("exit_native : ").append(exit_native)
            .append("admob_appopen : ").append(admob_appopen)
        return stringBuilder.toString()
    }

    // Compares all 34 properties, including the six that toString leaves out, so it matches
    // hashCode field for field. The class is final, as data classes are, so no subclass can make
    // this check asymmetric.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Non-RemoteConfig arguments and null both fail this test and return false. Past this
        // line, the smart cast lets other's properties be read directly.
        if (other !is RemoteConfig) return false

        // The checks stop at the first differing property. Their order follows the constructor and
        // affects only speed, never the result; each check calls RemoteDetailModel.equals through
        // !=.
        if (admob_OpenApp_ID != other.admob_OpenApp_ID) return false
        if (admob_Native_ID != other.admob_Native_ID) return false
        if (admob_Native_ID2 != other.admob_Native_ID2) return false
        if (admob_inter_id_1 != other.admob_inter_id_1) return false
        if (admob_inter_id_2 != other.admob_inter_id_2) return false
        if (splash_native != other.splash_native) return false
        if (splash_inter != other.splash_inter) return false
        if (dash_native != other.dash_native) return false
        if (dogscreen_inter != other.dogscreen_inter) return false
        if (dogscreen_native != other.dogscreen_native) return false
        if (dogtransalotor_native != other.dogtransalotor_native) return false
        if (dogtransalotor_inter != other.dogtransalotor_inter) return false
        if (dogwallpaper_native != other.dogwallpaper_native) return false
        if (dogwistle_native != other.dogwistle_native) return false
        if (dogwistle_inter != other.dogwistle_inter) return false
        if (dogsound_inter != other.dogsound_inter) return false
        if (dogsound_native != other.dogsound_native) return false
        if (dogsave_native != other.dogsave_native) return false
        if (catscreen_inter != other.catscreen_inter) return false
        if (catscreen_native != other.catscreen_native) return false
        if (cattransalotor_native != other.cattransalotor_native) return false
        if (cattransalotor_inter != other.cattransalotor_inter) return false
        if (catwallpaper_native != other.catwallpaper_native) return false
        if (catwistle_native != other.catwistle_native) return false
        if (catwistle_inter != other.catwistle_inter) return false
        if (catsound_inter != other.catsound_inter) return false
        if (catsound_native != other.catsound_native) return false
        if (catsave_native != other.catsave_native) return false
        if (exit_native != other.exit_native) return false
        if (admob_appopen != other.admob_appopen) return false
        // These four unannotated properties count toward equality just like the annotated ones,
        // even though toString skips them.
        if (direct_open != other.direct_open) return false
        if (billing_inter != other.billing_inter) return false
        if (cat_inter != other.cat_inter) return false
        if (dog_inter != other.dog_inter) return false

        return true
    }

    // Uses the usual 31-multiplier fold over the same 34 properties that equals checks, in
    // constructor order. Reordering the steps changes the number produced, but equal objects still
    // hash equal.
    override fun hashCode(): Int {
        // The first property seeds the result with no multiplier. For example, if the first two
        // component hashes were 1 and 2, the result after the next step is 31 * 1 + 2 = 33, and
        // every later step multiplies that by 31 before adding.
        var result = admob_OpenApp_ID.hashCode()
        result = 31 * result + admob_Native_ID.hashCode()
        result = 31 * result + admob_Native_ID2.hashCode()
        result = 31 * result + admob_inter_id_1.hashCode()
        result = 31 * result + admob_inter_id_2.hashCode()
        result = 31 * result + splash_native.hashCode()
        result = 31 * result + splash_inter.hashCode()
        result = 31 * result + dash_native.hashCode()
        result = 31 * result + dogscreen_inter.hashCode()
        result = 31 * result + dogscreen_native.hashCode()
        result = 31 * result + dogtransalotor_native.hashCode()
        result = 31 * result + dogtransalotor_inter.hashCode()
        result = 31 * result + dogwallpaper_native.hashCode()
        result = 31 * result + dogwistle_native.hashCode()
        result = 31 * result + dogwistle_inter.hashCode()
        result = 31 * result + dogsound_inter.hashCode()
        result = 31 * result + dogsound_native.hashCode()
        result = 31 * result + dogsave_native.hashCode()
        result = 31 * result + catscreen_inter.hashCode()
        result = 31 * result + catscreen_native.hashCode()
        result = 31 * result + cattransalotor_native.hashCode()
        result = 31 * result + cattransalotor_inter.hashCode()
        result = 31 * result + catwallpaper_native.hashCode()
        result = 31 * result + catwistle_native.hashCode()
        result = 31 * result + catwistle_inter.hashCode()
        result = 31 * result + catsound_inter.hashCode()
        result = 31 * result + catsound_native.hashCode()
        result = 31 * result + catsave_native.hashCode()
        result = 31 * result + exit_native.hashCode()
        result = 31 * result + admob_appopen.hashCode()
        result = 31 * result + direct_open.hashCode()
        result = 31 * result + billing_inter.hashCode()
        result = 31 * result + cat_inter.hashCode()
        result = 31 * result + dog_inter.hashCode()
        // Int arithmetic wraps on overflow without an exception, so with 34 folds the result can
        // be any Int, including negative ones. Hash-based collections accept that.
        return result
    }
}
