/*
 * Payment-method picker. The constructor builds and shows an internal AlertDialog with the
 * asc_custom_pay layout, and each of its two pay views dismisses that dialog and then calls the
 * matching OnPaySelectListener method. dismiss is overridden to close the inner AlertDialog.
 * setData should follow construction to fill in the contact text and set the listener, because a
 * tap before that reaches no listener.
 */
package com.sollaza.sdk.lenovo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollaza.sdk.utils.ResourceHelper;

public class PayCustomDialog extends Dialog {
    /**
     * This is the window the user actually sees. The Dialog superclass here only receives the
     * context and theme.
     */
    private AlertDialog ad;
    private Activity context;
    private String contactInfo;
    private OnPaySelectListener listener;
    private ImageView imgView;
    
    public void setData(String contactInfo, OnPaySelectListener listener){
        this.listener = listener;
        this.contactInfo = contactInfo;
        TextView txtContact= (TextView) getViewByWindow(ad.getWindow(),
                "R.id.x_pay_contact");
        txtContact.setText(this.contactInfo);
    }

    public PayCustomDialog(Activity context, int theme) {
        super(context, theme);
        this.context = context;
        ad = new AlertDialog.Builder(context).create();
        ad.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION);
        ad.show();
        Window window = ad.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The content view is set after show(), replacing the alert's default content, and the
        // views are then looked up by resource name.
        window.setContentView(ResourceHelper.getIdentifier(context,
                "R.layout.asc_custom_pay"));
        View payZfb = getViewByWindow(window, "R.id.asc_pay_zfb");
        View payWx = getViewByWindow(window, "R.id.asc_pay_wx");
        payZfb.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Dismissing first means the picker is already closed when the listener runs, even
                // if the listener throws.
                dismiss();
                if (listener != null){
                    listener.onAlipaySelected();
                }
            }
        });
        payWx.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null){
                    listener.onWeixinSelected();
                }
            }
        });
    }   

    @Override
    public void dismiss() {
        ad.dismiss();
    }

    public View getViewByWindow(Window window, String code) {
        // Resolves a name such as R.id.asc_pay_wx to an ID through ResourceHelper and searches the
        // given window. The result is null when no such view exists.
        return window.findViewById(ResourceHelper
                .getIdentifier(window.getContext(), code));
    }
    
    public interface OnPaySelectListener{
        void onWeixinSelected();
        void onAlipaySelected();
    }
}
