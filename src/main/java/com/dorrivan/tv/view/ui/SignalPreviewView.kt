/*
 * Shows a live preview of a passthrough TV input in a TvView, with a no-signal overlay and a list
 * of sources to choose from. After the first layout the view attaches the adapter and tunes to the
 * adapter's current source, then retunes 500 ms later through update(). Tuning runs from
 * setInputSource to selectSource to getSourceID: the chosen source is mapped through
 * TvFunctionManager to a hardware index, then to a TV input id and a passthrough channel URI. Each
 * tune hides the overlay and schedules a signal check 3 s later on the main-thread handler. The
 * adapter's checkSignal holds the shared selection, which is persisted to a system property and
 * drives both the row highlight and the tuning.
 */
package com.dorrivan.tv.view.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.media.tv.TvContract
import android.media.tv.TvInputInfo
import android.media.tv.TvInputManager
import android.media.tv.TvView
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.os.SystemProperties
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.zenvarel.app.tv.TvFunctionManager
import com.dorrivan.tv.view.R
import com.dorrivan.tv.view.databinding.ItemLauncherSignalBinding
import com.dorrivan.tv.view.databinding.ViewSignalPreviewBinding
import com.dorrivan.tv.view.util.ChannelItem
import com.dorrivan.tv.view.util.ChannelKit

class SignalPreviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs),
    ViewTreeObserver.OnGlobalLayoutListener {
    private val layoutInflater = LayoutInflater.from(context)
    val binding: ViewSignalPreviewBinding = ViewSignalPreviewBinding.inflate(layoutInflater, this, true)
    private val signalAdapter = SignalAdapter()
    /**
     * Returning false lets the Handler's own handleMessage run as well; only MSG_CHECK_SIGNAL is
     * acted on.
     */
    private val handler = Handler(Looper.getMainLooper()) { msg ->
        Log.d(TAG, "handleMessage: $msg")
        when (msg?.what) {
            MSG_CHECK_SIGNAL -> {
                checkSignal()
            }
        }
        false
    }

    init {
        binding.tvView.setZOrderMediaOverlay(true)
        // Raising the overlay by the TvView's z and translationZ keeps it drawn above the TvView
        // among siblings.
        binding.noSignalLayout.translationZ =
            binding.noSignalLayout.translationZ + binding.tvView.z + binding.tvView.translationZ
        // The listener is removed in its first callback, so the setup in onGlobalLayout runs once.
        viewTreeObserver.addOnGlobalLayoutListener(this)

        try {

            SystemProperties.set(
                "persist.sys.hdmiinmode",
                "2"
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun checkSignal() {
        // The property defaults to 0, so only a value of exactly 1 hides the overlay; a missing
        // property shows it.
        val value = SystemProperties.getInt("source.hdmi.on", 0)
        binding.noSignalLayout.visibility = if (value == 1) GONE else VISIBLE
    }

    /**
     * Kept so toggle can cancel a running fade before it starts the next one.
     */
    private var signalAnimator: ObjectAnimator? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.tvView.reset()
        // Drops the pending signal check and any delayed update runnable, so neither runs after
        // detach.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onGlobalLayout() {
        viewTreeObserver.removeOnGlobalLayoutListener(this)
        binding.listSignal.adapter = signalAdapter
        setInputSource(binding.tvView, signalAdapter.checkSignal)
        update()
    }

    /**
     * The input list is queried on every call; if several ids end in HW<select>, the last one in
     * the list wins. For example, select 2 picks an id ending in HW2.
     */
    private fun getSourceID(select: Int): String {
        val mTvInputManager = context.getSystemService(Context.TV_INPUT_SERVICE) as TvInputManager
        val inputList: List<TvInputInfo> = mTvInputManager.tvInputList
        var strSourceID = "com.example.partnersupportsampletvinput/.SampleTvInputService/HW0"
        Log.d(TAG, "getSourceID: select source = $select")
        Log.d(TAG, "getSourceID: inputList = $inputList")
        for (input in inputList) {
            // The input whose id ends in HW<select> wins, otherwise the fallback id is returned.
            if (input.id.endsWith("HW$select"))
                strSourceID = input.id
        }
        return strSourceID
    }

    private fun selectSource(view: TvView, source: Int) {
        view.reset()
        ChannelKit.INSTANCE.selectSource(context, "$source")
        // Used only when getRealInputSource throws; it then becomes the hardware index passed to
        // getSourceID.
        var realSource = 0x10
        try {
            realSource = TvFunctionManager.getInstance().getRealInputSource(source)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
        // A separate try, so a failure here does not stop the earlier lookup's result from being
        // used, and tuning still goes ahead.
        try {
            TvFunctionManager.getInstance().selectPIPSource(source)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
        val inputId = getSourceID(realSource)
        val uri = TvContract.buildChannelUriForPassthroughInput(inputId)
        view.setStreamVolume(1.0f)
        view.tune(inputId, uri)
    }

    /**
     * value must parse as an Int; a parse failure or any throwable from selectSource is printed,
     * and the signal check is still scheduled.
     */
    fun setInputSource(singleSourceView: TvView, value: String) {
        binding.noSignalLayout.visibility = GONE
        // Only the newest tune's check stays pending, so it fires 3 s after the last selection.
        handler.removeMessages(MSG_CHECK_SIGNAL)
        try {
            selectSource(singleSourceView, value.toInt())
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        handler.sendEmptyMessageDelayed(MSG_CHECK_SIGNAL, 3000)
    }

    fun toggle() {
        val cvListSignal = binding.cvListSignal
        // Cancelled first: a fade-out's end hides the list, so toggling mid fade-out fades it back.
        signalAnimator?.cancel()
        // This is read after the cancel because cancelling a fade-out runs its end listener, which
        // sets the list GONE.
        val visibility = cvListSignal.visibility
        // True means the list is showing and will fade out; otherwise it is made visible and
        // fades in.
        val show = visibility == VISIBLE

        // Both fades start at the current alpha so reversing mid-fade does not jump.
        val value = floatArrayOf(cvListSignal.alpha, if (show) 0f else 1f)
        if (!show) {
            // The list is made visible before a fade-in so the alpha change can be seen.
            cvListSignal.visibility = VISIBLE
        }
        signalAnimator = ObjectAnimator.ofFloat(cvListSignal, "alpha", *value).apply {
            duration = 500
            this.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    if (show) {
                        cvListSignal.visibility = GONE
                    }
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
            start()
        }
    }

    /**
     * Retunes to whatever checkSignal holds when the 500 ms runnable runs, not when update is
     * called.
     */
    fun update() {
        handler
            .postDelayed({
                setInputSource(binding.tvView, signalAdapter.checkSignal)
            }, 500)
    }

    inner class SignalAdapter : RecyclerView.Adapter<SignalAdapter.SignalHolder>() {
        /**
         * The channel list is fetched once, when the adapter is constructed.
         */
        private val channelList = ChannelKit.INSTANCE.getChannelItems()
        /**
         * The starting selection comes from the persisted property, with "5" as the default.
         */
        var checkSignal = SystemProperties.get(PREVIEW_SIGNAL, "5")
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SignalHolder {
            val binding: ItemLauncherSignalBinding =
                ItemLauncherSignalBinding
                    .inflate(layoutInflater, parent, false)
            return SignalHolder(binding)
        }

        override fun getItemCount(): Int {
            return channelList.size
        }

        override fun onBindViewHolder(holder: SignalHolder, pos: Int) {
            if (pos < 0 || pos >= channelList.size) {
                return
            }
            holder.bindSignalView(channelList[pos])
        }

        inner class SignalHolder(private val bindSignal: ItemLauncherSignalBinding) :
            RecyclerView.ViewHolder(bindSignal.root) {
            /**
             * 设置图标
             * @param channel 渠道,包含图标与名字
             */
            fun bindSignalView(channel: ChannelItem) {
                bindSignal.icon.setImageResource(channel.previewIcon)
                bindSignal.name.text = (channel.name)
                // The background is cleared first because holders are recycled, so a reused row
                // cannot keep an old highlight.
                itemView.setBackgroundColor(0)
                if (checkSignal == channel.value) {
                    itemView.setBackgroundResource(R.drawable.launcher_signal_s)
                }
                itemView.setOnClickListener {
                    checkSignal = channel.value
                    SystemProperties.set(PREVIEW_SIGNAL, checkSignal)
                    setInputSource(binding.tvView, checkSignal)
                    // Rebinding every row moves the highlight to the clicked source only; each
                    // bind also attaches a fresh listener that captures that row's channel.
                    notifyDataSetChanged()
                }
            }
        }
    }

    companion object {
        /**
         * The system property that keeps the selected preview source across restarts.
         */
        const val PREVIEW_SIGNAL = "persist.preview.signal"
        const val MSG_CHECK_SIGNAL = 1
        private const val TAG = "SignalPreviewView"
    }
}
