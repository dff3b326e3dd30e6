/*
 * Builds and shows two modal dialogs from layout resources: a consent dialog whose four clickable
 * texts report to an OnClickCallback, and an age-notice dialog with fixed text. Both are
 * non-cancelable, so only their own buttons close them. Each method returns the dialog already
 * showing, so the caller can cancel it later.
 */
package com.qc.wegame;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

public class DialogUtils {

    /**
     * Agree and cancel dismiss the dialog before notifying the callback. The two link texts leave
     * it open, so the user comes back to it after viewing the linked page.
     */
    public static AlertDialog showProtocolDialog(Activity activity, OnClickCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View viewDialog = LayoutInflater.from(activity).inflate(R.layout.dialog_privacy_show, null);
        builder.setView(viewDialog);
        builder.setCancelable(false);
        builder.create();
        AlertDialog alertDialog = builder.show();
        // Clearing the decor view background removes the default window frame, so only the
        // inflated layout's own background shows.
        alertDialog.getWindow().getDecorView().setBackground(null);
        TextView tvAgree = viewDialog.findViewById(R.id.but_ok);
        TextView tvCancel = viewDialog.findViewById(R.id.but_return);
        TextView tvProtocol = viewDialog.findViewById(R.id.YongHu);
        // setFlags replaces the paint's whole flag set with only the underline flag, which also
        // clears anti-aliasing; the next line turns that back on, so the order matters.
        tvProtocol.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //给TextView下加下划线
        tvProtocol.getPaint().setAntiAlias(true);//抗锯齿
        TextView tvPrivacy = viewDialog.findViewById(R.id.YinSi);
        tvPrivacy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //给TextView下加下划线
        tvPrivacy.getPaint().setAntiAlias(true);//抗锯齿
        tvAgree.setOnClickListener(v -> {
            alertDialog.dismiss();
            callback.confirmClick();
        });
        tvCancel.setOnClickListener(v -> {
            alertDialog.dismiss();
            callback.cancelClick();
        });
        tvProtocol.setOnClickListener(v -> callback.protocolClick());
        tvPrivacy.setOnClickListener(v -> callback.privacyClick());
        return alertDialog;
    }

    /**
     * Uses a custom theme and is shown only after the listeners and text are set; both buttons
     * just dismiss it and notify nobody.
     */
    public static AlertDialog showAgeTip(Activity activity) {
        View viewDialog = LayoutInflater.from(activity).inflate(R.layout.age_tip_layout, null, false);
        AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.DialogTheme)
                .setView(viewDialog)
                .setCancelable(false)
                .create();

        TextView tvMessage = viewDialog.findViewById(R.id.message);
        View tvNegative = viewDialog.findViewById(R.id.negative_button);
        View tvPositive = viewDialog.findViewById(R.id.positive_button);

        tvNegative.setOnClickListener(v -> alertDialog.dismiss());
        tvPositive.setOnClickListener(v -> alertDialog.dismiss());
        tvMessage.setText("(1)捉小猪游戏是一款益智类休闲小游戏.适用于\n" +
                "年满8周岁及以上用户，建议未成年人在家长监护\n" +
                "下使用本游戏产品。\n" +
                "（2）本游戏通过在小猪逃跑路线上设置木桩障碍物\n" +
                "来阻止小猪逃跑，从而获取通关奖励。\n" +
                "(3)本游戏有用户实名认证系统，认证为未成年人的用\n" +
                "户将接受以下管理：\n" +
                "未成年人仅限周五、周六、周日\n" +
                "和法定节假日每日20时至21时后向未成年人提供1小时网络游戏服务其他时间均不以任何形式向未成年人提供网络游戏。\n" +
                "(4)捉小猪游戏采用目前市场上比较受欢迎的通关模式，让玩家在游戏中通过一\n" +
                "定的思考，在设置障碍物和预测小猪逃跑路线上做出最优解。从而达到提高玩家\n" +
                "思考能力和动手能力的目的");
        alertDialog.show();
        return alertDialog;
    }

}
