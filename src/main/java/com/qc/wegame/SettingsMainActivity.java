/*
 * Settings screen with links to the privacy policy and user agreement pages, plus a hidden ad
 * report. onCreate requests today's report data. Rapid repeated taps on the version row open a
 * dialog showing that data, but only once it has arrived.
 */
package com.qc.wegame;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qc.wegame.http.AdReportDataBean;
import com.qc.wegame.http.HttpCallBack;
import com.qc.wegame.http.HttpManager;

/**
 * 描述：app的设置，隐私政策
 */
public class SettingsMainActivity extends AppCompatActivity {

    private RelativeLayout rlPrivate;
    private RelativeLayout rlUser;
    private RelativeLayout rlVersion;
    /**
     * Starts at construction time, so taps within two seconds of opening the screen already count.
     */
    private long lastTime = System.currentTimeMillis();
    /**
     * Counts taps that each came less than 2000 ms after the previous one.
     */
    private int testCount = 0;
    private AdReportDataBean.DataResult resultBean;
    private AlertDialog mAdReportDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_main);
        rlPrivate = findViewById(R.id.rlPrivate);
        rlUser = findViewById(R.id.rlUser);
        rlVersion = findViewById(R.id.rlVersion);

        rlPrivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingsMainActivity.this, PrivacyActivity.class));
            }
        });

        rlUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingsMainActivity.this, ProtocolActivity.class));
            }
        });

        rlVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A slow tap neither adds to testCount nor resets it; it only moves lastTime. The
                // count must pass 10, so eleven counted quick taps open the report. The count then
                // goes back to 0 even when no data has arrived.
                long currentTime = System.currentTimeMillis();

                if (currentTime - lastTime < 2000) {
                    testCount++;
                }

                if (testCount > 10) {
                    if (resultBean != null) {
                        showAdReport();
                    }
                    testCount = 0;
                }

                lastTime = currentTime;
            }
        });

        // 获取今天的数据量
        getTodayReportData();

    }

    /**
     * On failure nothing happens: resultBean stays null and the report tap sequence never opens a
     * dialog.
     */
    private void getTodayReportData() {
        HttpManager.getInstance().getDataReport(new HttpCallBack() {
            @Override
            public void failed(int code, String message) {

            }

            @Override
            public void onSuccess(AdReportDataBean.DataResult data) {

                resultBean = data;
            }
        });
    }

    private void showAdReport() {
        View viewDialog = LayoutInflater.from(this).inflate(R.layout.ad_report_layout, null, false);

        TextView tvMessage = viewDialog.findViewById(R.id.message);
        View tvNegative = viewDialog.findViewById(R.id.negative_button);
        View tvPositive = viewDialog.findViewById(R.id.positive_button);

        tvNegative.setOnClickListener(v -> mAdReportDialog.dismiss());
        tvPositive.setOnClickListener(v -> mAdReportDialog.dismiss());
        // Amounts are formatted to two decimals in the default locale; for example, 3.456 becomes
        // "3.46".
        tvMessage.setText("ID：" + resultBean.getAndroidId() +
                "\n当前视频单价：" + String.format("%.2f", resultBean.getTodayPerPrice()) +
                "\n今日预估收益：" + String.format("%.2f", resultBean.getTotalAmout()) +
                "\n今日展示广告数：" + resultBean.getShowCount() +
                "\n今日广告失败数：" + resultBean.getFailShow());
        // The dialog is built on the first call and kept in mAdReportDialog; later calls show that
        // same instance.
        if (mAdReportDialog == null) {
            mAdReportDialog = new AlertDialog.Builder(this, R.style.DialogTheme)
                    .setView(viewDialog)
                    .setCancelable(false)
                    .create();
        }
        mAdReportDialog.show();
    }
}
