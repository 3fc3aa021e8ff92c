/*
 * Centred popup with close, cancel and confirm controls from call_dialog. onCreate looks the
 * controls up and wires their clicks: close and cancel dismiss the popup, and confirm calls the
 * listener.
 */
package com.telvito.zhaojiajiao.weight;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.telvito.zhaojiajiao.R;

public class CallDialog extends CenterPopupView {

    public interface OnCallConfirmListener{
        void onConfirm();
    }
    public TextView contentView,confirmView;
    public TextView cancelView;
    public View closeView;
    public OnCallConfirmListener listener;
    public String content = "";


    public CallDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * The listener is read when confirm is clicked, so it may be set or replaced at any time
     * before that. With none set, confirm does nothing.
     */
    public void setOnConfirmListener(OnCallConfirmListener listener){
        this.listener = listener;

    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        closeView = findViewById(R.id.ivClose);
        contentView = findViewById(R.id.tvContent);
        confirmView = findViewById(R.id.tvOk);
        cancelView = findViewById(R.id.tvCancel);

        // Confirm does not call dismiss(); only the close and cancel controls do.
        confirmView.setOnClickListener((v)->{
            if(listener!=null){
                listener.onConfirm();
            }
        });

        closeView.setOnClickListener((v)->{
            dismiss();
        });
        cancelView.setOnClickListener((v)->{
            dismiss();
        });


    }

    @Override
    public int getImplLayoutId() {
        // The layout must hold ivClose, tvContent, tvOk and tvCancel, since onCreate calls
        // setOnClickListener on the views it finds.
        return R.layout.call_dialog;
    }
}
