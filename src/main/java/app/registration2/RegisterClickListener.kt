/*
 * Handles clicks on the manual-entry registration screen by mode. Mode 0 shows or hides the
 * tutorial panel and turns its arrow. Any other mode tells the parent fragment, cast to
 * RegisterScanCallback, to go back one page.
 */
package app.registration2

import android.view.View

class RegisterClickListener(val fragment: RegisterManualFragment, val mode: Int): View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                fragment.run {
                    binding.run {
                        // GONE counts as collapsed, so GONE shows the panel with the arrow at
                        // -90°, while VISIBLE or INVISIBLE hides it with the arrow at 90°.
                        val isShowWhereExpand = clTutorial.visibility == View.GONE
                        ivArrow.rotation = if (isShowWhereExpand) -90f else 90f
                        clTutorial.visibility = if (isShowWhereExpand) View.VISIBLE else View.GONE
                    }
                }
            }
            else -> {
                ((fragment.requireParentFragment()) as RegisterScanCallback).goToPreviousPage()
            }
        }
    }
}
