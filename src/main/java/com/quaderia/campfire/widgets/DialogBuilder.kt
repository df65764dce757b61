/*
 * Builds and shows QMUI dialogs, one for text input and one for confirming a message. Each
 * optional text argument is applied only when non-null, and a cancel action is added only when
 * noText is given. The positive action is always added; it invokes the optional callback and then
 * dismisses.
 */
package com.quaderia.campfire.widgets

import android.content.Context
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

object DialogBuilder {

    /**
     * @param context
     * @param defaultText 默认的文字
     * @param noText 取消按钮的文
     * @param yesText 确定按钮的文字
     * @param cb 确定回调
     */
    fun showInputDialog(
        context: Context, hint: String?, defaultText: String? = null, noText: String? = null,
        yesText: String, cb: ((String) -> Unit)?
    ) {
        val builder = QMUIDialog.EditTextDialogBuilder(context)
        hint?.run { builder.setPlaceholder(this) }
        defaultText?.run { builder.setDefaultText(this) }
        noText?.run {
            builder.addAction(
                0,
                this,
                QMUIDialogAction.ACTION_PROP_NEGATIVE
            ) { dialog, index -> dialog.dismiss() }
        }
        builder.addAction(0, yesText, QMUIDialogAction.ACTION_PROP_POSITIVE)
        { dialog, index ->
            val content: String = builder.editText?.text?.toString() ?: ""
            cb?.invoke(content)
            dialog.dismiss()
        }
            .create().show()
    }

    /**
     * @param context
     * @param title 标题
     * @param noText 取消按钮的文
     * @param yesText 确定按钮的文字
     * @param cb 确定回调
     */
    fun showConfirmDialog(
        context: Context, title: String? = null, message: String,
        noText: String? = null, yesText: String, cb: (() -> Unit)?
    ) {
        val builder =
            QMUIDialog.MessageDialogBuilder(context)
        title?.run { builder.setTitle(this) }
        builder.setMessage(message)
        // The cancel action here uses the overload that takes only text and a listener, unlike the
        // negative-prop action in showInputDialog.
        noText?.run {
            builder.addAction(
                this,
                { dialog, index -> dialog.dismiss() })
        }
        builder
            .addAction(0, yesText, QMUIDialogAction.ACTION_PROP_POSITIVE
            ) { dialog, index ->
                cb?.invoke()
                dialog.dismiss()
            }
        builder.create().show()
    }
}
