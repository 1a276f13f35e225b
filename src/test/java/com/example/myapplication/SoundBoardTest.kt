/*
 * Checks the cat and dog sound boards. Tapping a tile image plays its raw clip through the
 * activity's mediaPlayer and swaps that tile's play icon to pause. checkBoard walks one board
 * through play, stop, replay, a switch to a second tile, the last tile and then the back tap. The
 * media info provider decides each clip's length and whether it can be played at all: 250 ms by
 * default, and none in the failing-clip test.
 */
package com.example.myapplication

import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.widget.ImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class SoundBoardTest {
    @Before
    fun setUp() = Host.freshProcess()

    /**
     * The field is read again on every call, since switching tiles may put a new player in it.
     */
    private fun player(board: Activity): MediaPlayer = Host.field(board, "mediaPlayer")

    /**
     * createdFromResId gives the drawable resource that the icon was last set from.
     */
    private fun icon(board: Activity, id: Int) = shadowOf(board.findViewById<ImageView>(id).drawable).createdFromResId

    /** Same tile stops its clip, a third tap plays it again; another tile switches to its clip. */
    private fun checkBoard(board: Activity, firstClip: Int, secondClip: Int, lastClip: Int) {
        board.findViewById<ImageView>(R.id.imageView1).performClick()
        assertTrue(player(board).isPlaying)
        assertEquals(firstClip, shadowOf(player(board)).sourceResId)
        assertEquals(R.drawable.pause_ix, icon(board, R.id.play_a))

        board.findViewById<ImageView>(R.id.imageView1).performClick()
        assertFalse(player(board).isPlaying)
        assertEquals(R.drawable.play_ics, icon(board, R.id.play_a))

        board.findViewById<ImageView>(R.id.imageView1).performClick()
        assertTrue(player(board).isPlaying)
        assertEquals(R.drawable.pause_ix, icon(board, R.id.play_a))

        // Keeps a reference so the test can check that the old player stopped, whether the board
        // reuses it or creates a new one.
        val first = player(board)
        board.findViewById<ImageView>(R.id.imageView2).performClick()
        assertFalse(first.isPlaying)
        assertTrue(player(board).isPlaying)
        assertEquals(secondClip, shadowOf(player(board)).sourceResId)
        // Switching tiles must reset the first tile's icon to play as well as mark the new tile
        // with pause.
        assertEquals(R.drawable.play_ics, icon(board, R.id.play_a))
        assertEquals(R.drawable.pause_ix, icon(board, R.id.play_b))

        // The last tile must play c13 on the cat board and smalldog on the dog board.
        board.findViewById<ImageView>(R.id.imageView12).performClick()
        assertEquals(lastClip, shadowOf(player(board)).sourceResId)
        // Tapping imageView must finish the board.
        board.findViewById<ImageView>(R.id.imageView).performClick()
        assertTrue(board.isFinishing)
    }

    @Test
    fun catSoundBoard() {
        checkBoard(Host.launch(Intent(Host.app(), CatSoundActivity::class.java)), R.raw.c1, R.raw.c2, R.raw.c13)
    }

    @Test
    fun dogSoundBoard() {
        checkBoard(Host.launch(Intent(Host.app(), DogSoundActivity::class.java)), R.raw.s10, R.raw.s11, R.raw.smalldog)
    }

    @Test
    fun aClipThatCannotPlayShowsPlayAgain() {
        // With no media info for any clip, the shadow player cannot play the clip, so the tile
        // must stay on its play icon.
        ShadowMediaPlayer.setMediaInfoProvider { null }
        for (cls in listOf(CatSoundActivity::class.java, DogSoundActivity::class.java)) {
            val board: Activity = Host.launch(Intent(Host.app(), cls))
            board.findViewById<ImageView>(R.id.imageView1).performClick()
            assertEquals(R.drawable.play_ics, icon(board, R.id.play_a))
        }
    }

    @Test
    fun aClipThatEndsShowsPlayAgain() {
        val board: CatSoundActivity = Host.launch(Intent(Host.app(), CatSoundActivity::class.java))
        board.findViewById<ImageView>(R.id.imageView3).performClick()
        // 300 ms of looper time is past the 250 ms clip length, so the clip must have ended and
        // its tile must show play again.
        Host.idle(300)
        assertFalse(player(board).isPlaying)
        assertEquals(R.drawable.play_ics, icon(board, R.id.play_c))
    }
}
