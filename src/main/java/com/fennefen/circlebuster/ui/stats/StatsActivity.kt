/*
 * Shows how many squares, circles and triangles the launching screen sent, and returns the user's
 * choice of a shape type to delete. onCreate binds a StatsPresenter to the layout and gives it the
 * intent. The presenter calls back setShapesCount with the counts. A delete click comes back
 * through setResultAndFinishActivity, which sets the result and closes the screen.
 */
package com.fennefen.circlebuster.ui.stats

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.fennefen.circlebuster.R
import com.fennefen.circlebuster.databinding.ActivityStatsBinding
import com.fennefen.circlebuster.ui.base.BaseActivity
import com.fennefen.circlebuster.utils.IntentKeys

class StatsActivity : BaseActivity(), StatsContract.View {
    /**
     * Both are assigned in onCreate before the presenter calls back into this view, so later uses
     * find them set.
     */
    private lateinit var mPresenter: StatsPresenter
    private lateinit var mBinding: ActivityStatsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_stats)

        mPresenter = StatsPresenter(this)
        mBinding.presenter = mPresenter
        // Must run after the binding exists, because setShapesCount writes straight into its text
        // views.
        mPresenter.getIntentData(intent)
    }

    override fun setShapesCount(squareCount: Int, circleCount: Int, triangleCount: Int) {
        mBinding.txtSquare.text = squareCount.toString()
        mBinding.txtCircle.text = circleCount.toString()
        mBinding.txtTriangle.text = triangleCount.toString()
    }

    override fun setResultAndFinishActivity(shapeType: Int) {
        val intent = Intent()
        // The caller reads the chosen type under KEY_SHAPE_TYPE_DELETE. The values are TestShape's
        // SHAPE_SQUARE, SHAPE_CIRCLE and SHAPE_TRIANGLE, as set in StatsPresenter.
        intent.putExtra(IntentKeys.KEY_SHAPE_TYPE_DELETE, shapeType)
        // The result has to be set before finish() so the caller receives RESULT_OK together with
        // the shape type.
        setResult(RESULT_OK, intent)
        finish()
    }
}
