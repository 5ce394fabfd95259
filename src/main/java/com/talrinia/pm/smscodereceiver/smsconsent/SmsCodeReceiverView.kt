package com.talrinia.pm.smscodereceiver.smsconsent

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * OTP entry field that also fills itself from an incoming verification SMS once
 * [startListeningForIncomingMessages] is called.
 */
class SmsCodeReceiverView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface OnChangeListener {
        fun onCodeChange(code: String, isComplete: Boolean)
    }

    var codeLength: Int = DEFAULT_CODE_LENGTH
        set(value) {
            field = value
            editText.filters = arrayOf(InputFilter.LengthFilter(value))
        }

    private val editText: EditText = EditText(context).apply {
        inputType = InputType.TYPE_CLASS_NUMBER
        gravity = Gravity.CENTER
        filters = arrayOf(InputFilter.LengthFilter(DEFAULT_CODE_LENGTH))
    }

    private var onChangeListener: OnChangeListener? = null

    private var smsReceiver: BroadcastReceiver? = null

    val enteredCode: String
        get() = editText.text?.toString().orEmpty()

    init {
        orientation = HORIZONTAL
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val code = s?.toString().orEmpty()
                onChangeListener?.onCodeChange(code, code.length == codeLength)
            }
        })
    }

    fun setOnChangeListener(listener: OnChangeListener?) {
        onChangeListener = listener
    }

    fun setCode(code: String) {
        editText.setText(code.take(codeLength))
        editText.setSelection(editText.text.length)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        editText.isEnabled = enabled
    }

    fun startListeningForIncomingMessages() {
        stopListeningForIncomingMessages()
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent?.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
                val status = intent.extras?.get(SmsRetriever.EXTRA_STATUS) as? Status ?: return
                if (status.statusCode == CommonStatusCodes.SUCCESS) {
                    val message = intent.extras?.getString(SmsRetriever.EXTRA_SMS_MESSAGE).orEmpty()
                    Regex("\\d{$codeLength}").find(message)?.value?.let { setCode(it) }
                }
            }
        }
        smsReceiver = receiver
        ContextCompat.registerReceiver(
            context,
            receiver,
            IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
            SmsRetriever.SEND_PERMISSION,
            null,
            ContextCompat.RECEIVER_EXPORTED
        )
        SmsRetriever.getClient(context).startSmsRetriever()
    }

    fun stopListeningForIncomingMessages() {
        smsReceiver?.let {
            try {
                context.unregisterReceiver(it)
            } catch (ex: IllegalArgumentException) {
                ex.printStackTrace()
            }
        }
        smsReceiver = null
    }

    override fun onDetachedFromWindow() {
        stopListeningForIncomingMessages()
        super.onDetachedFromWindow()
    }

    companion object {
        const val DEFAULT_CODE_LENGTH = 4
    }
}
