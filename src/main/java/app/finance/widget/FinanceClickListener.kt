/*
 * Callback through which a finance widget reports the section tab the user picked.
 */
package app.finance.widget

import app.model.TabType

interface FinanceClickListener {
    fun onSectionSelected(section: TabType)
}
