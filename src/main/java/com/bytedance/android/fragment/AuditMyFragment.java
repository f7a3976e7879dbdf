/*
 * Drives a settings-style fragment built on AppBaseFragment with FragmentHomeMyAuditBinding. init
 * registers the fragment as click listener on four rows and the title, and registers openIcpFiling
 * on the filing row. onClick dispatches by view ID: it opens the about-us and help activities
 * directly, or asks PolicyHelper for the agreement or privacy URL and opens the result in
 * LibWebViewActivity through a callback. inflateViewBinding supplies the binding for this screen.
 */
package com.bytedance.android.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.android.databinding.FragmentHomeMyAuditBinding;
import com.bytedance.android.libui.R;
import com.bytedance.android.libui.ui.activity.LibAboutUsActivity;
import com.bytedance.android.libui.ui.activity.LibHelpAndFeedbackActivity;
import com.bytedance.android.libui.ui.activity.LibWebViewActivity;
import com.bytedance.android.libui.ui.fragment.AppBaseFragment;
import com.bytedance.android.libui.utils.PolicyHelper;

public class AuditMyFragment extends AppBaseFragment<FragmentHomeMyAuditBinding> implements View.OnClickListener {
    private static final String TAG = "MyFragment";
    private int clickCount=0;
    @Override
    public void init() {
        // When getBinding returns null, no listener is registered and the screen ignores taps.
        if(getBinding()!=null){
            getBinding().aboutUsLayout.setOnClickListener(this);
            getBinding().userServiceAgreementLayout.setOnClickListener(this);
            getBinding().privacyPolicyLayout.setOnClickListener(this);
            getBinding().helpAndFeedbackLayout.setOnClickListener(this);
            getBinding().myTitle.setOnClickListener(this);
            // The method reference fits View.OnClickListener because openIcpFiling takes a single
            // View.
            getBinding().goIcp.setOnClickListener(this::openIcpFiling);

        }
    }


    @Override
    public void onClick(View v) {
        // IDs come from the libui R class. A registered view whose ID matches no branch, such as
        // myTitle, falls through and the click does nothing.
        if(v.getId() == R.id.about_us_layout){
            Intent intent=new Intent(getContext(), LibAboutUsActivity.class);
            requireContext().startActivity(intent);
        }else if(v.getId() == R.id.user_service_agreement_layout){
            // The URL arrives through the callback. If the callback runs after the fragment has
            // detached, requireContext inside openUserAgreement throws IllegalStateException.
            PolicyHelper.INSTANCE.fetchUserAgreementUrl(requireContext(),this::openUserAgreement);

        }else if(v.getId() == R.id.privacy_policy_layout){
            PolicyHelper.INSTANCE.fetchPrivacyPolicyUrl(requireContext(),this::openPrivacyPolicy);
        }else if(v.getId() == R.id.help_and_feedback_layout){
           Intent intent=new Intent(getContext(), LibHelpAndFeedbackActivity.class);
           requireContext().startActivity(intent);

        }

       
    }
    private void openUserAgreement(String agreementUrl){
        LibWebViewActivity.start(requireContext(), agreementUrl, "用户协议");

    };
    private void openPrivacyPolicy(String privacyPolicyUrl){
        LibWebViewActivity.start(requireContext(), privacyPolicyUrl, "隐私政策");
    };
    private void openIcpFiling(View view){
        // Implicit ACTION_VIEW intent for an external page. startActivity throws
        // ActivityNotFoundException if no installed app can handle it.
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://beian.miit.gov.cn/"));
        startActivity(i);
    }


    @NonNull
    @Override
    public FragmentHomeMyAuditBinding inflateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // container is not passed on, so the layout is inflated with no parent and no attachment.
        return FragmentHomeMyAuditBinding.inflate(inflater);
    }

    private void gotoDebugAdPage(Context context) {}
}
