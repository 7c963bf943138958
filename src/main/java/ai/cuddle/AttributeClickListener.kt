package ai.cuddle

import ai.cuddle.adapters.AttributesListAdapter
import ai.cuddle.adapters.holders.AttributeViewHolder
import ai.cuddle.custom.BiometricView
import ai.cuddle.custom.curatedanalysis.CuratedAnalysisBOListItemView
import ai.cuddle.models.answer.Attribute
import android.view.View
import androidx.biometric.BiometricPrompt
import javax.crypto.Cipher

/**
 * Click on an attribute: in the data-discovery attribute list it hands the attribute's name to the
 * list's listener; in the curated-analysis business-object list it hands the attribute to the
 * item's business-object callback; on the biometric sign-in view it asks for the fingerprint that
 * unlocks the saved password's cipher.
 */
class AttributeClickListener private constructor(
    private val kind: Int,
    private val owner: Any,
    private val target: Any
) : View.OnClickListener {

    constructor(adapter: AttributesListAdapter, holder: AttributeViewHolder) : this(0, adapter, holder)

    constructor(itemView: CuratedAnalysisBOListItemView, attribute: Attribute) : this(1, itemView, attribute)

    constructor(biometricView: BiometricView, cipher: Cipher) : this(2, biometricView, cipher)

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val adapter = owner as AttributesListAdapter
                val position = (target as AttributeViewHolder).bindingAdapterPosition
                val attributes = adapter.attributes ?: return
                if (position in attributes.indices) {
                    adapter.onAttributeClick(attributes[position].displayName ?: "")
                }
            }
            2 -> {
                val biometricView = owner as BiometricView
                biometricView.biometricPrompt.authenticate(biometricView.promptInfo, BiometricPrompt.CryptoObject(target as Cipher))
            }
            else -> {
                val itemView = owner as CuratedAnalysisBOListItemView
                itemView.getBoCallback().invoke(target as Attribute)
            }
        }
    }
}
