/*
 * Shows a 3 × 3 grid of image cells and passes user input to EditorPresenter, which calls back
 * through EditorContract.View. Each cell's TestShape rides in its ImageView tag, and a drawn image
 * marks the cell as occupied, so taps and long presses act only on occupied cells. The stats
 * screen is started for a result, and the shape type it returns deletes every cell of that type.
 */
package com.fennefen.circlebuster.ui.editor

import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.gridlayout.widget.GridLayout
import com.fennefen.circlebuster.R
import com.fennefen.circlebuster.databinding.EditorLayoutBinding
import com.fennefen.circlebuster.pojo.TestShape
import com.fennefen.circlebuster.ui.base.BaseActivity
import com.fennefen.circlebuster.ui.score.ScoreActivity
import com.fennefen.circlebuster.ui.stats.StatsActivity
import com.fennefen.circlebuster.utils.IntentKeys

class EditorActivity : BaseActivity(), EditorContract.View {

    private lateinit var mBinding: EditorLayoutBinding
    private lateinit var mPresenter: EditorContract.Presenter
    /**
     * Keyed by row × gridSize + column, so the keys run 0 to 8; TestShape positions index this
     * map.
     */
    private val images = HashMap<Int, ImageView>()
    private var mediaPlayer: MediaPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.editor_layout)
        mPresenter = EditorPresenter(this)

        initView()

        // Set Presenter
        mBinding.presenter = mPresenter as EditorPresenter

        // Runs after initView so childCount includes the nine cells it added.
        mPresenter.createAvailablePositionList(mBinding.glContainer.childCount)

        // Initialize Media player
        mediaPlayer = MediaPlayer.create(this, R.raw.water_sound)
    }

    private fun initView() {

        // Specify 3 columns and rows for gridLayout
        mBinding.glContainer.rowCount = gridSize
        mBinding.glContainer.columnCount = gridSize

        // Dynamically added 9 views to gridLayout and set layout params
        for (y in 0 until gridSize) {
            for (x in 0 until gridSize) {
                // Create ImageViews
                val view = ImageView(this)
                // Set click listeners
                view.setOnLongClickListener(onLongClickListener)
                view.setOnClickListener(onClickListener)
                // Create Layout Params
                val params = GridLayout.LayoutParams(
                    GridLayout.spec(GridLayout.UNDEFINED, 1f),
                    GridLayout.spec(GridLayout.UNDEFINED, 1f)
                )
                // Width and Height constraints
                params.width = 0
                // Zero size with weight 1 in both specs gives every cell an equal share of the
                // grid.
                params.height = 0

                // Put ImageView to Map
                images[y * gridSize + x] = view

                // Add ImageView to GridLayout
                mBinding.glContainer.addView(view, params)
            }
        }
    }

    /**
     * Shows the current score
     */
    override fun updateScore(score: Long) {
        mBinding.txtCount.text = getString(R.string.your_score_colon) + " " + score
    }

    override fun showScore(score: Long) {
        // Launch Result screen
        val intent = Intent(this, ScoreActivity::class.java)
        intent.putExtra(IntentKeys.KEY_SCORE, score)
        startActivity(intent)
        // finish removes the editor from the back stack, so leaving the score screen does not
        // reopen this game.
        finish()
    }

    private val onLongClickListener = View.OnLongClickListener {
        // Longpress to clear the current shape of ImageView
        val imgView = it as ImageView
        // Empty cells ignore the press; the tag cast relies on addShapeToImgView having run for
        // any cell that shows an image.
        if (imgView.drawable != null) {
            val shape = imgView.tag as TestShape
            mPresenter.deleteShape(shape)
        }

        // Returning true consumes the long press, so the click listener does not also fire.
        true
    }

    /**
     * This Listener handles change in score and image
     */
    private val onClickListener = View.OnClickListener {
        // Get TestShape infromation from ImageView
        val imgView = it as ImageView

        if (imgView.drawable != null) {
            val shape = imgView.tag as TestShape
            // Does nothing if MediaPlayer.create returned null.
            mediaPlayer?.start()
            // Clear current shape for imageview
            mPresenter.deleteShape(shape)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the stats request with RESULT_OK is handled; a cancelled stats screen changes
        // nothing.
        if (requestCode == REQUEST_DELETE_SHAPE_TYPE && resultCode == Activity.RESULT_OK) {
            // Throws if the result has no intent or extras; a missing key reads as 0, which
            // matches no shape code.
            val bundle = data!!.extras
            val selectedShapeType =
                bundle!!.getInt(IntentKeys.KEY_SHAPE_TYPE_DELETE)

            // Update UI and Data
            mPresenter.deleteShapes(selectedShapeType)
        }
    }

    override fun startStatsActivity() {

        var squareCount = 0
        var circleCount = 0
        var triangleCount = 0

        // Counts only tagged cells by current code; SHAPE_NONE matches no branch. Example: square,
        // square, triangle give 2, 0, 1.
        for ((_, value) in images) {
            if (value.tag != null) {
                val shape = value.tag as TestShape
                if (shape.currentShape == TestShape.SHAPE_SQUARE) {
                    squareCount++
                } else if (shape.currentShape == TestShape.SHAPE_CIRCLE) {
                    circleCount++
                } else if (shape.currentShape == TestShape.SHAPE_TRIANGLE) {
                    triangleCount++

                }
            }
        }

        val intent = Intent(this, StatsActivity::class.java)
        intent.putExtra(IntentKeys.KEY_SQUARE_COUNT, squareCount)
        intent.putExtra(IntentKeys.KEY_CIRCLE_COUNT, circleCount)
        intent.putExtra(IntentKeys.KEY_TRIANGLE_COUNT, triangleCount)
        // Started for a result so the chosen type returns to onActivityResult.
        startActivityForResult(intent, REQUEST_DELETE_SHAPE_TYPE)
    }

    override fun removeShapes(shapeType: Int) {
        for ((_, value) in images) {

            if (value.tag != null) {
                val shape = value.tag as TestShape
                if (shape.currentShape == shapeType) {
                    // Sets the code directly, so lastShape keeps its old value, unlike
                    // setCurrentShapeNone; the tag stays on the view.
                    shape.currentShape = TestShape.SHAPE_NONE
                    value.setImageDrawable(null)
                    mPresenter.addPositionAvailable(shape.position)


                }
            }
        }
    }

    override fun updateCurrentShapeOfImageView(shape: TestShape) {
        // Throws from !! if position is outside 0 to 8, and the cast throws if the cell has no
        // tag.
        val imgView = images[shape.position]!!
        val previousShape = imgView.tag as TestShape
        // Rolls the stored object back: a passed lastShape of 2 makes the cell's code circle
        // again.
        previousShape.currentShape = shape.lastShape
    }

    override fun showMessage(messageId: Int) {
        Toast.makeText(this, messageId, Toast.LENGTH_SHORT).show()
    }

    override fun addShapeToImgView(shape: TestShape) {
        val imageView = images[shape.position]!!
        // Stores the object itself, not a copy, so later changes to it reach the listeners; the
        // image is drawn separately.
        imageView.tag = shape
    }

    override fun changeImageShape(shape: TestShape) {
        // Clearing the drawable for SHAPE_NONE also makes the listeners skip this cell.
        if (shape.currentShape != TestShape.SHAPE_NONE) {
            val imageView = images[shape.position]!!
            imageView.setImageResource(shape.currentShapeResourceId)
        } else {
            val imageView = images[shape.position]!!
            imageView.setImageDrawable(null)
        }
    }

    /***********************************************************************************************
     * Handle Activity Lifecycle States
     */

    override fun onResume() {
        super.onResume()
        mPresenter.resumeGame()
    }

    override fun onPause() {
        super.onPause()
        mPresenter.pauseGame()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the reference keeps the click listener's ?.start from reaching a released
        // player.
        mediaPlayer?.release()
        mediaPlayer = null
    }


    companion object {
        private const val TAG = "EditorActivity"
        private const val REQUEST_DELETE_SHAPE_TYPE = 100
        private const val gridSize = 3
    }
}
