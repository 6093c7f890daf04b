/*
 * Robolectric tests of the game screen, opened through the home screen's start button so that it
 * gets the intent the app itself sends. Setup gives the bust sound a length so ShadowMediaPlayer
 * can prepare it, and keeps the last created player for state checks. Helpers read the grid cells,
 * the drawable each one shows and the score text. advance moves the main looper's clock forward.
 * The tests cover timed drops, busting by tap and long press, the add buttons, undo, shape
 * changes, the stats round trip, and pause and resume.
 */
package com.fennefen.circlebuster.ui.editor

import android.media.MediaPlayer
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.gridlayout.widget.GridLayout
import com.fennefen.circlebuster.R
import com.fennefen.circlebuster.contentRoot
import com.fennefen.circlebuster.databinding.EditorLayoutBinding
import com.fennefen.circlebuster.idle
import com.fennefen.circlebuster.launchHome
import com.fennefen.circlebuster.pojo.TestShape
import com.fennefen.circlebuster.ui.score.ScoreActivity
import com.fennefen.circlebuster.ui.stats.StatsActivity
import com.fennefen.circlebuster.utils.IntentKeys
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class EditorActivityTest {
    private lateinit var controller: ActivityController<EditorActivity>
    private lateinit var editor: EditorActivity
    private var player: MediaPlayer? = null

    @Before
    fun openTheGameFromHome() {
        val app = RuntimeEnvironment.getApplication()
        // ShadowMediaPlayer needs media info for a data source before it can prepare it;
        // MediaInfo(200, 0) gives a 200 ms length with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource("android.resource://${app.packageName}/${R.raw.water_sound}"),
            ShadowMediaPlayer.MediaInfo(200, 0))
        // Keeps the latest player the activity creates, so tests can check whether the sound
        // started.
        ShadowMediaPlayer.setCreateListener { mediaPlayer, _ -> player = mediaPlayer }
        val home = launchHome().get()
        home.findViewById<View>(R.id.startButton).performClick()
        // Builds the editor from the intent the home screen started, not from a fresh one.
        controller = Robolectric.buildActivity(EditorActivity::class.java,
            shadowOf(home).nextStartedActivity).setup()
        editor = controller.get()
        // After setup one shape is already on the grid, which the tests rely on through
        // shown().single().
        idle()
    }

    /**
     * Every grid child is taken as an ImageView; an empty cell has a null drawable.
     */
    private val cells get() = editor.findViewById<GridLayout>(R.id.glContainer)
        .let { grid -> (0 until grid.childCount).map { grid.getChildAt(it) as ImageView } }

    private fun shown() = cells.filter { it.drawable != null }

    /**
     * Resource id the cell's drawable was created from, for comparison with R.drawable ids.
     */
    private fun ImageView.image() = shadowOf(drawable).createdFromResId

    private fun scoreText() = editor.findViewById<TextView>(R.id.txtCount).text.toString()

    private fun StatsActivity.counts() = listOf(R.id.txtSquare, R.id.txtCircle, R.id.txtTriangle)
        .map { findViewById<TextView>(it).text.toString() }

    private fun click(id: Int) = editor.findViewById<View>(id).performClick()

    /**
     * Moves the main looper's clock forward and runs whatever falls due in that span.
     */
    private fun advance(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun dropsComeInRoundsEachOneTickLongerAndTenMillisFaster() {
        shown().single().performClick()
        // Busting the first shape and then pausing and resuming starts the drop timer from a known
        // point.
        controller.pause().resume()
        val start = SystemClock.uptimeMillis()
        val drops = mutableListOf<Long>()
        // Polls each millisecond for 9.8 s and long-presses every new shape away, so at most one
        // is ever shown. Relative to the first drop, 12 drops are 400 ms apart (0 to 4400), then
        // 13 are 390 ms apart from 4800, the last at 4800 + 12 × 390 = 9480.
        while (SystemClock.uptimeMillis() - start < 9800) {
            shown().singleOrNull()?.let {
                drops.add(SystemClock.uptimeMillis() - start)
                assertEquals(R.drawable.circle, it.image())
                it.performLongClick()
            }
            advance(1)
        }
        // The first round had 11 ticks; after the resume come 12 at 400 ms, then 13 at 390 ms.
        assertEquals((0..11).map { 400L * it } + (0..12).map { 4800L + 390 * it },
            drops.map { it - drops.first() })
    }

    @Test
    fun fullGridEndsTheGameOnTheScoreScreen() {
        // Eight 400 ms ticks add eight shapes to the first one, filling all nine cells.
        advance(8 * 400)
        assertEquals(9, shown().size)
        val next = shadowOf(editor).nextStartedActivity
        assertEquals(ScoreActivity::class.java.name, next.component!!.className)
        // -1 as the default, so a missing extra fails the check instead of passing as 0.
        assertEquals(0L, next.getLongExtra(IntentKeys.KEY_SCORE, -1))
        assertTrue(editor.isFinishing)
    }

    @Test
    fun tapBustsWithSoundAndLongPressBustsToo() {
        shown().single().performClick()
        // STARTED shows that the tap played the bust sound.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).state)
        assertEquals("Your score: 1", scoreText())
        // The tap left the grid empty, so the added square is the single shape for the long press.
        click(R.id.btnSquare)
        shown().single().performLongClick()
        assertEquals(0, shown().size)
        assertEquals("Your score: 2", scoreText())
    }

    @Test
    fun tapOnAnEmptyCellDoesNothing() {
        cells.first { it.drawable == null }.performClick()
        assertEquals(1, shown().size)
        // PREPARED, not STARTED: the sound was loaded, but the tap on an empty cell did not play
        // it.
        assertEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(player).state)
        // With no busts the score view shows the bare label resource, without a number.
        assertEquals(editor.getString(R.string.your_score_colon), scoreText())
    }

    @Test
    fun addButtonsPlaceTheirShapesUntilTheGridIsFull() {
        click(R.id.btnSquare)
        click(R.id.btnCircle)
        click(R.id.btnTriangle)
        // The first circle plus one shape from each button gives two circles, a square and a
        // triangle; sorting ignores which cells were chosen.
        assertEquals(listOf(R.drawable.circle, R.drawable.circle, R.drawable.square, R.drawable.triangle).sorted(),
            shown().map { it.image() }.sorted())
        // Five more squares bring the total to nine, a full grid, so the next add shows the
        // no-space toast.
        repeat(5) { click(R.id.btnSquare) }
        assertEquals(9, shown().size)
        click(R.id.btnTriangle)
        assertEquals(editor.getString(R.string.space_not_available), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun bustedCellIsFreeAgainForTheNextShape() {
        // Eight squares plus the first shape fill the grid, so the busted cell is the only free
        // one and has to receive the triangle.
        repeat(8) { click(R.id.btnSquare) }
        val busted = shown().first()
        busted.performClick()
        click(R.id.btnTriangle)
        assertEquals(R.drawable.triangle, busted.image())
    }

    @Test
    fun undoRevertsAddsAndBustsInTurn() {
        val circle = shown().single()
        click(R.id.btnSquare)
        // Undo works last-first: the bust comes back, then the square add goes, then the first
        // circle's drop goes, and a fourth undo finds nothing left and shows the toast.
        circle.performClick()
        click(R.id.btnUndo)
        assertEquals(R.drawable.circle, circle.image())
        click(R.id.btnUndo)
        assertEquals(listOf(circle), shown())
        click(R.id.btnUndo)
        assertEquals(0, shown().size)
        click(R.id.btnUndo)
        assertEquals(editor.getString(R.string.undo_not_possible), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun cellOfAnUndoneBustIsNotFree() {
        // After the bust is undone the cell is taken again, so eight squares fill the grid and a
        // ninth has no room.
        shown().single().performClick()
        click(R.id.btnUndo)
        repeat(8) { click(R.id.btnSquare) }
        assertEquals(9, shown().size)
        click(R.id.btnSquare)
        assertEquals(editor.getString(R.string.space_not_available), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun changeShapeCyclesTheCellAndUndoRevertsIt() {
        val cell = shown().single()
        // Reaches the presenter through the binding that setRootTag attached to the content root.
        val presenter = DataBindingUtil.getBinding<EditorLayoutBinding>(contentRoot(editor))!!.presenter!!
        // From circle, each changeShape steps the cycle to triangle, square, then circle; one undo
        // reverts only the last step, back to square.
        val expected = listOf(R.drawable.triangle, R.drawable.square, R.drawable.circle)
        for (image in expected) {
            presenter.changeShape(cell.tag as TestShape)
            assertEquals(image, cell.image())
        }
        click(R.id.btnUndo)
        assertEquals(R.drawable.square, cell.image())
    }

    @Test
    fun statsCountShapesAndDeleteByTypeClearsThem() {
        click(R.id.btnSquare)
        click(R.id.btnTriangle)
        click(R.id.btnStat)
        // The stats screen is started for a result, which the test hands back to the editor with
        // receiveResult.
        val request = shadowOf(editor).nextStartedActivityForResult
        val stats = Robolectric.buildActivity(StatsActivity::class.java, request.intent).setup().get()
        // The first circle, one square and one triangle give a count of 1 each.
        assertEquals(listOf("1", "1", "1"), stats.counts())
        stats.findViewById<View>(R.id.btnDeleteCircles).performClick()
        assertTrue(stats.isFinishing)
        shadowOf(editor).receiveResult(request.intent, shadowOf(stats).resultCode, shadowOf(stats).resultIntent)
        // Deleting circles leaves the square and the triangle; seven circles then fill the nine
        // cells, so the cleared cell counts as free.
        assertEquals(listOf(R.drawable.square, R.drawable.triangle).sorted(), shown().map { it.image() }.sorted())
        repeat(7) { click(R.id.btnCircle) }
        assertEquals(9, shown().size)
    }

    @Test
    fun statsWithoutExtrasShowZero() {
        // Started without extras, so each count falls back to 0.
        val stats = Robolectric.buildActivity(StatsActivity::class.java).setup().get()
        assertEquals(listOf("0", "0", "0"), stats.counts())
    }

    @Test
    fun pauseStopsDropsAndResumeStartsARoundWithTheScoreRoundedDown() {
        // Thirteen add-then-bust pairs raise the score to 13 while the first circle stays as the
        // only shape.
        repeat(13) {
            click(R.id.btnSquare)
            cells.first { it.drawable != null && (it.tag as TestShape).currentShape == TestShape.SHAPE_SQUARE }
                .performClick()
        }
        assertEquals("Your score: 13", scoreText())
        controller.pause().stop()
        // While stopped, 5 s pass with no new drop.
        advance(5000)
        assertEquals(1, shown().size)
        controller.restart().resume()
        idle()
        // Resuming drops a new shape at once, giving two.
        assertEquals(2, shown().size)
        shown().first().performClick()
        // One bust after the resume gives 11, so resuming from 13 left the score at 10.
        assertEquals("Your score: 11", scoreText())
        // The bust after the resume still plays the sound.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).state)
    }
}
