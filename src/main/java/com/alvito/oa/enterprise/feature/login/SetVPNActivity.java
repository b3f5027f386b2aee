/*
 * Edits four VPN settings kept in MMKV under vpnName, vpnPsd, vpnIp and vpnPort. initView loads
 * them into the text fields, and the commit button writes every field back and closes the screen.
 * The port is stored as an int, and a stored 0 or -1 is shown as an empty field.
 */
package com.alvito.oa.enterprise.feature.login;

import android.text.TextUtils;
import android.view.LayoutInflater;

import com.alvito.oa.enterprise.base.BaseActivity;
import com.alvito.oa.enterprise.databinding.ActivitySetvpnBinding;
import com.alvito.oa.enterprise.utils.MMKVUtil;

public class SetVPNActivity extends BaseActivity<ActivitySetvpnBinding> {

    @Override
    protected void initView() {
        super.initView();
        dealTitleBar("VPN配置");

        //VPN 账号
        String vpnAccount = MMKVUtil.getInstance().decodeString("vpnName");
        mViewBinding.VPNAccountEt.setText(vpnAccount);
        // Puts the cursor after the loaded text; each field below does the same.
        mViewBinding.VPNAccountEt.setSelection(vpnAccount.length());
        //VPN 密码
        String vpnPassword = MMKVUtil.getInstance().decodeString("vpnPsd");
        mViewBinding.VPNPasswordEt.setText(vpnPassword);
        mViewBinding.VPNPasswordEt.setSelection(vpnPassword.length());
        //VPN 地址
        String vpn_ip = "";
        String vpn_port = "";
        String vpn_ip_local = getVPN_IP();
        if (!TextUtils.isEmpty(vpn_ip_local)) {
            vpn_ip = vpn_ip_local;
        }
        int vpn_port_local = getVPN_Port();
        // Zero means no port, so the field stays empty instead of showing 0.
        if (vpn_port_local != 0) {
            vpn_port = vpn_port_local + "";
        }
        mViewBinding.VPNIpEt.setText(vpn_ip);
        mViewBinding.VPNIpEt.setSelection(vpn_ip.length());

        mViewBinding.VPNPortEt.setText(vpn_port);
        mViewBinding.VPNPortEt.setSelection(vpn_port.length());

        mViewBinding.CommintTv.setOnClickListener(v -> {
            MMKVUtil.getInstance().encode("vpnName", mViewBinding.VPNAccountEt.getText().toString());
            MMKVUtil.getInstance().encode("vpnPsd", mViewBinding.VPNPasswordEt.getText().toString());
            MMKVUtil.getInstance().encode("vpnIp", mViewBinding.VPNIpEt.getText().toString());
            // Only the port needs parsing. Empty or non-numeric text such as 80a throws, and the
            // catch skips the write. The previously stored port then stays, while the other three
            // values have already been saved above.
            try {
                int port = Integer.parseInt(mViewBinding.VPNPortEt.getText().toString());
                MMKVUtil.getInstance().encode("vpnPort", port);
            } catch (Exception e) {
                // 端口不是数字时不保存
            }

            finish();
        });

    }

    private int getVPN_Port() {
        int value = MMKVUtil.getInstance().decodeInt("vpnPort");
        // A stored -1 is mapped to 0 so initView has a single no-port value to test. For example,
        // -1 gives an empty field and 8080 gives 8080.
        if (value != -1) {
            return value;
        } else {
            return 0;
        }
    }

    private String getVPN_IP() {
        // Null and empty results both become an empty string.
        String value = MMKVUtil.getInstance().decodeString("vpnIp");
        if (!TextUtils.isEmpty(value)) {
            return value;
        } else {
            return "";
        }
    }

    @Override
    protected ActivitySetvpnBinding getViewBinding(LayoutInflater inflater) {
        return ActivitySetvpnBinding.inflate(inflater);
    }

}
