/*
 * Defines a fixed disclaimer entry for lazy lists as an internal top-level val holding a
 * composable lambda. Every list in the module that adds it reuses that one instance. It stacks a
 * short heading over a long body paragraph in a Column.
 */
package com.solrinix.ntv.screens.category

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.solrinix.ntv.ui.theme.listItemSmall
import com.solrinix.ntv.ui.theme.listItemSmallBold
import com.solrinix.ntv.ui.theme.typography
import palette.legalWarningColor

// Legal disclaimer list item
internal val legalWarningItem: @Composable LazyItemScope.() -> Unit = {
    Column {
        // Both texts are literals rather than string resources, so they show the same wording
        // whatever the device locale. The styles come from the app's own typography values, not
        // MaterialTheme.typography. The lambda's receiver is LazyItemScope, so it is meant to be
        // passed as the content of an item call inside a lazy list. Nothing in it reads the item
        // scope or an index, so it renders identically at any position.
        Text(
            text = "YASAL UYARI",
            color = legalWarningColor,
            style = typography.listItemSmallBold
        )
        // The body colour comes from the MaterialTheme primary, so it follows the active colour
        // scheme, while the heading uses legalWarningColor.
        Text(
            text = "Bu sitede bulunan i\u00e7erik, tavsiye ve yorumlar hi\u00e7bir surette yat\u0131r\u0131m dan\u0131\u015fmanl\u0131\u011f\u0131 olarak de\u011ferlendirilmemelidir. Yat\u0131r\u0131m dan\u0131\u015fmanl\u0131\u011f\u0131 hizmeti, \u00fc\u00e7\u00fcnc\u00fc ki\u015fi yat\u0131r\u0131m \u015firketleri taraf\u0131ndan ki\u015fiye \u00f6zel sunulmal\u0131d\u0131r. Bu sitede yer alan ve hi\u00e7bir \u015fekilde y\u00f6nlendirici nitelikte olmayan i\u00e7erik, yorum ve tavsiyeler genel nitelikte bilgi vermeyi ama\u00e7lamakta olup bu kapsamda s\u00f6z konusu tavsiyelerin, m\u00fc\u015fterilerin ve di\u011fer yat\u0131r\u0131mc\u0131lar\u0131n al\u0131m sat\u0131m kararlar\u0131n\u0131 destekleyebilecek yeterli bilgileri kapsamayabilece\u011fini; mali durumunuzla birlikte de\u011ferlendirildi\u011finde, risk ve tahmin etti\u011finiz getiri tercihlerinizle uygun olmayabilece\u011fini ve bu nedenle, sadece burada yer alan bilgilere dayan\u0131larak yat\u0131r\u0131m karar\u0131 verilmesinin beklentilerinize uygun sonu\u00e7lar do\u011furmayabilece\u011fini \u00f6nemle hat\u0131rlatmak isteriz. Burada yer alan bilgiler Matriks Finansal Teknolojiler A.\u015e taraf\u0131ndan ve genel bilgilendirme amac\u0131 ile haz\u0131rlanmaktad\u0131r. Yat\u0131r\u0131m dan\u0131\u015fmanl\u0131\u011f\u0131 hizmetleri; arac\u0131 kurumlar, portf\u00f6y y\u00f6netim \u015firketleri, mevduat kabul etmeyen bankalar ile m\u00fc\u015fteri aras\u0131nda imzalanacak s\u00f6zle\u015fmeler \u00e7er\u00e7evesinde sunulmal\u0131d\u0131r. Bu sayfalarda yer alan \u00e7e\u015fitli tavsiye, bilgi ve g\u00f6r\u00fc\u015flere dayan\u0131larak yap\u0131lacak ileriye d\u00f6n\u00fck yat\u0131r\u0131mlar ve ticari i\u015flemlerin sonu\u00e7lar\u0131ndan ya da ortaya \u00e7\u0131kabilecek zararlardan \u00d6rnek Medya \u015eirketi sorumlu tutulamaz.",
            color = MaterialTheme.colorScheme.primary,
            style = typography.listItemSmall
        )
    }
}
