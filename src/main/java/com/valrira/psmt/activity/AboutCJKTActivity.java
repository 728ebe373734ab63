/*
 * Runs the about screen: it shows the version and a highlighted website, and its rows open the
 * privacy policy, the user agreement, a bottom call sheet, an email composer and a group-join
 * link. The privacy policy opens as a bundled asset page when offline and as a web page otherwise.
 * A call goes through a runtime-permission dispatcher: the sheet's call button asks it, and it
 * invokes callPhone only once CALL_PHONE is granted. onRequestPermissionsResult must forward
 * results so the dispatcher can reach callPhone or the denied and never-ask handlers. When no app
 * handles the email or group link, the address or group number is copied to the clipboard with a
 * toast instead, and a stored festival flag swaps the logo.
 */
package com.valrira.psmt.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.psmt.R;
import com.valrira.psmt.baseclass.BaseActivity;
import com.valrira.psmt.utils.dialog.MyDailogBuilder;
import com.valrira.psmt.view.PersonalItemView;

import android.support.annotation.NonNull;

import permission.CallPermissionDispatcher;

import util.AppUtil;
import util.DeviceUtil;
import util.NetworkUtil;
import app.ui.TextHelper;

import prefs.SharedPrefUtil;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class AboutCJKTActivity extends BaseActivity {
    @BindView(R.id.image_logo)
    public ImageView imageLogo;
    @BindView(R.id.tv_version)
    public TextView tvVersion;
    @BindView(R.id.piv_agreement)
    public PersonalItemView pivAgreement;
    @BindView(R.id.piv_phone)
    public PersonalItemView pivPhone;
    @BindView(R.id.piv_email)
    public PersonalItemView pivEmail;
    @BindView(R.id.piv_QQqun)
    public PersonalItemView pivQQqun;
    @BindView(R.id.tv_website)
    public TextView tvWebsite;
    @BindView(R.id.piv_useraggrement)
    public PersonalItemView pivUseraggrement;

    /**
     * Read from preferences in applyFestivalLogo, so it stays false until initData has run.
     */
    public boolean isFestival = false;
    /**
     * Built on the first tap of the phone row and reused afterwards, so the call and cancel
     * listeners are attached only once.
     */
    public AlertDialog phoneDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_aboutcjkt;
    }

    @Override
    public void initListeners() {
        pivUseraggrement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Offline, the bundled asset copy of the privacy policy is shown instead of the
                // remote page.
                if (NetworkUtil.getNetworkType(context)==NetworkUtil.NONE){
                    // The asset viewer gets both the "jump_url" and "title" extras directly on the
                    // intent.
                    Intent intent = new Intent(context,LoadAssetHtmlActivity.class);
                    intent.putExtra("jump_url","file:///android_asset/primary-school-mathematics-thinking.html");
                    intent.putExtra("title","隐私保护政策");
                    startActivity(intent);
                }else{
                    // The web activity gets only "jump_url", carried in a Bundle, so it receives
                    // no title.
                    Intent intent = new Intent(context, WebDisActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("jump_url", "http://www.learning-site.example/policy/primary-school-mathematics-thinking.html");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

            }
        });

        pivAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, UseAgreementActivity.class);
                startActivity(intent);
            }
        });
        pivPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View root = LayoutInflater.from(context).inflate(R.layout.dialog_about_phone,null,false);

                // The first tap wires the listeners and builds the dialog, and later taps only
                // reshow the cached dialog with its original content.
                if (phoneDialog == null) {
                    TextView tvCall = root.findViewById(R.id.tv_call);
                    TextView tvCancel = root.findViewById(R.id.tv_cancel);

                    // 拨打电话
                    tvCall.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The dispatcher checks CALL_PHONE and reaches callPhone only once it
                            // is granted.
                            CallPermissionDispatcher.requestCall(AboutCJKTActivity.this);
                        }
                    });

                    // 取消拨打电话
                    tvCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // phoneDialog is assigned just below, before either button can be
                            // tapped, so it is non-null here.
                            phoneDialog.dismiss();
                        }
                    });
                    // Full-width sheet anchored to the bottom that closes on an outside touch;
                    // show() returns the dialog, which is kept for later taps.
                    phoneDialog = new MyDailogBuilder(context)
                            .setView(root,true)
                            .setWidthRatio(1.0f)   // 宽度
                            .setGravity(Gravity.BOTTOM)  // 底部显示
                            .setCancelOnTouchOutside()    // 点击外部取消弹框
                            .show();
                }else{
                    phoneDialog.show();
                }
            }
        });


        pivEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendEmail();
            }
        });

        pivQQqun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                joinQqGroup();
            }
        });

    }

    @Override
    public void initData() {
        applyFestivalLogo();
    }

    @Override
    public void initViews() {
        // The app name and version are joined with no separator between them.
        tvVersion.setText(getString(R.string.app_name) + DeviceUtil.getAppVersion(context));

        //标记官网超链接
        String website = tvWebsite.getText().toString();
        // Recolors only the domain part of the layout's existing website text in the theme blue.
        tvWebsite.setText(TextHelper.highlightPattern(website,"www.learning-site.example",getResources().getColor(R.color.theme_blue),1.0f));
    }

    /**
     * Reached only through the dispatcher after the grant; ACTION_CALL dials at once without a
     * confirmation screen, which is why CALL_PHONE is required.
     */
    @NeedsPermission(Manifest.permission.CALL_PHONE)
    public void callPhone() {
        String phoneNumber = context.getResources().getString(R.string.cjkt_phone);
        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber)));
    }

    private void applyFestivalLogo() {
        isFestival = SharedPrefUtil.getBoolean(context, "IS_FESTIVAL");

        // Only the festival case changes the image; otherwise the logo set by the layout stays.
        if (isFestival)
            imageLogo.setImageResource(R.drawable.about_icon_logo_de);
    }

    public void joinQqGroup() {
        // Either of the two chat-app packages is enough, and the group key resource is appended to
        // an already URL-encoded query inside the deep link.
        if (AppUtil.isInstalled(context, "com.tencent.mobileqq") || AppUtil.isInstalled(context, "com.tencent.tim")) {
            Intent intent = new Intent();
            intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + context.getResources().getString(R.string.cjkt_qq_qun_key)));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            // The fallback copies a different resource, the group number, so the user can paste it
            // by hand.
            String qq_key = context.getResources().getString(R.string.cjkt_qq_qun);
            ClipboardManager clipboardManager = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", qq_key);
            clipboardManager.setPrimaryClip(clipData);
            Toast.makeText(context, "QQ应用未安装，QQ群号已复制到剪贴板", Toast.LENGTH_SHORT).show();
        }
    }

    public void sendEmail() {
        String emailAddress = getResources().getString(R.string.cjkt_email);
        // The intent carries the recipient as a one-element array, plus placeholder subject and
        // body text for the user to replace.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("plain/text");
        String[] email = {emailAddress};  //要发送给谁

        intent.putExtra(Intent.EXTRA_EMAIL, email);
        intent.putExtra(Intent.EXTRA_SUBJECT, "你的问题的主题");
        intent.putExtra(Intent.EXTRA_TEXT, "输入你的问题详细描述");

        // If no activity handles the send intent, startActivity throws ActivityNotFoundException,
        // and the catch copies the address instead.
        try {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            ClipboardManager clipboardManager = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", emailAddress);
            clipboardManager.setPrimaryClip(clipData);
            Toast.makeText(context, "邮箱应用未安装,邮箱地址已复制到剪贴板", Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * Called by the dispatcher once the user has chosen not to be asked again; at that point only
     * the app-details settings page for this package can grant the permission.
     */
    @OnNeverAskAgain(Manifest.permission.CALL_PHONE)
    public void showPermissionDeniedDialog() {
        new MyDailogBuilder(context)
                .setTitle("温馨提示")
                .setMessage("拨号权限被拒绝，请前往设置页面手动为晨光学堂开启权限。")
                .setPositiveButton("去开启", new MyDailogBuilder.OnButtonClickListener() {
                    @Override
                    public void onClick(AlertDialog dialog) {
                        // 进入权限设置界面
                        Uri uri = Uri.parse("package:" + context.getPackageName());
                        // The "package:" URI points the settings page at this app rather than at
                        // the general list.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                })
                .setCancelOnTouchOutside()
                .show();
    }

    //拨打电话权限被拒绝
    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    public void onCallPermissionDenied() {
        // Shown on each plain denial, and the call is not placed.
        Toast.makeText(context, "拨打电话权限被拒绝了~", Toast.LENGTH_SHORT).show();
    }

    @OnShowRationale(Manifest.permission.CALL_PHONE)
    public void proceedCallPermission(PermissionRequest request) {
        // The rationale step proceeds at once without explaining, so the system prompt appears
        // right away.
        request.proceed();
    }

    /**
     * Forwarding the result lets the dispatcher run callPhone or the denied/never-ask callbacks.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        CallPermissionDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
