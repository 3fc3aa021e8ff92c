package com.telvito.zhaojiajiao.weight;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.telvito.zhaojiajiao.R;

/**
 * Centered popup showing the text given to setList. Close and cancel share one handler, and
 * confirm only notifies the listener.
 */
public class AuthTipsDialog extends CenterPopupView {

    public interface OnConfirmListener{
        void onConfirm();
    }
    public TextView contentView,confirmView;
    public TextView cancelView;
    public View closeView;
    public OnConfirmListener listener;
    public String content = "";


    public AuthTipsDialog(@NonNull Context context) {
        super(context);
    }

    public void setOnConfirmListener(OnConfirmListener listener){
        this.listener = listener;

    }

    /**
     * Call this before onCreate() runs. The text is copied into contentView there and is not updated
     * afterwards.
     */
    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        closeView = findViewById(R.id.ivClose);
        contentView = findViewById(R.id.tvContent);
        confirmView = findViewById(R.id.tvOk);
        // The confirm label is set in code, replacing whatever the layout holds.
        confirmView.setText("确定");//设置显示的内容
        cancelView = findViewById(R.id.tvCancel);



        contentView.setText(content);

        confirmView.setOnClickListener((v)->{
            // With no listener, confirm does nothing. Confirm never calls dismiss() itself, so closing
            // is left to the listener.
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
        return R.layout.auth_dialog;
    }
}
