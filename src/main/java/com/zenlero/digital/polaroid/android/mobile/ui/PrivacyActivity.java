/*
 * Shows the user agreement and lets the user reach the main screen only after explicitly accepting
 * it. When the base activity calls initData, the agreement text, a formatted last-updated stamp
 * and the installed version name are written into views that ButterKnife binds from
 * activity_privacy. One click handler treats the image and its label as a single checkbox: each
 * tap flips the image's selected state and copies it into the accept button's enabled state.
 * Pressing accept while the box is selected stores the agreement flag through PreferenceUtil,
 * opens MainActivity and finishes this screen. The other base-class hooks are empty or return
 * values that turn off the event bus and custom transitions.
 */
package com.zenlero.digital.polaroid.android.mobile.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.zenlero.digital.photoframe.android.base.ui.activity.BaseAppCompatActivity;
import com.zenlero.digital.photoframe.android.base.utils.EventCenter;
import com.zenlero.digital.polaroid.android.mobile.R;
import com.zenlero.digital.polaroid.android.mobile.utils.PreferenceUtil;

/**
 * Extends BaseAppCompatActivity, which supplies the layout hook, the lifecycle hooks overridden
 * below and readyGo; this class only fills in those hooks.
 */
public class PrivacyActivity extends BaseAppCompatActivity {

    /**
     * ButterKnife assigns each annotated field from the view with the given id in
     * activity_privacy. The fields are not private because the generated binder writes them
     * directly. They stay null until binding has run, so initData and onClick depend on binding
     * happening first.
     */
    @BindView(R.id.tv_privacy_text)
    TextView mTv_privacy_text;
    /**
     * Receives the last-updated line, which initData formats from a string resource.
     */
    @BindView(R.id.tv_last_updated)
    TextView mTv_last_updated;
    /**
     * Receives the version line, which initData formats from a string resource and the installed
     * version name.
     */
    @BindView(R.id.tv_app_version)
    TextView mTv_app_version;
    /**
     * Acts as the checkbox. Its selected state, rather than a separate boolean, is the only record
     * of whether the user has ticked acceptance, and both click paths read it.
     */
    @BindView(R.id.iv_select)
    ImageView mIv_select;
    /**
     * Label next to the checkbox. Clicking it toggles the same state as clicking the image, so
     * either view can be tapped.
     */
    @BindView(R.id.tv_accept)
    TextView mTv_accept;
    /**
     * Enabled only while mIv_select is selected after a toggle; its starting enabled state comes
     * from the layout.
     */
    @BindView(R.id.btn_accept)
    Button mBtn_accept;

    /**
     * The base class inflates this layout. Every id bound above must exist in it, or ButterKnife's
     * binding of a required view fails.
     */
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_privacy;
    }

    /**
     * No extras are read, so anything put into the launching intent is ignored.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    /**
     * Fills the three text views. Nothing here depends on user input, so running it again only
     * resets the same texts.
     */
    @Override
    protected void initData() {

        // The agreement is one compile-time constant: the compiler folds the + joins of literals
        // into a single string, so the concatenation costs nothing at run time. Paired \n
        // sequences make blank lines between paragraphs, while the section headings inside later
        // paragraphs run straight into the text. The text is hard-coded English, so it does not
        // change with the device locale, unlike the two labels set below from resources.
        String mPrivacyText = "This End User License Agreement, (“Agreement”), " +
                "is a binding agreement between Example Devices " +
                "Corp. d/b/a Example Frames, a Minnesota corporation," +
                " (“App Administrator”," +
                " “we”, “us” or “our”) and the person (“User”, “you”" +
                " and “your”) downloading" +
                ", installing, or using the Polaroid Wi-Fi frame mobile device" +
                " and wireless cloud application (“App”) which governs your use of the App. By accessing" +
                ", installing, or using the App, you agree to follow and be bound by the terms and conditions of this Agreement and " +
                "any other terms and conditions embodied in any other agreements you enter into with App Administrator. " +
                "If you do not agree with the terms and conditions herein, you may not use the App.\n" +
                "\nAPP ADMINISTRATOR PROVIDES THE APP SOLELY ON THE TERMS SET FORTH IN THIS AGREEMENT AND ON THE " +
                "CONDITION THAT USER ACCEPTS AND COMPLIES WITH THEM. BY YOUR AFFIRMATIVE ACTION TAKEN TO ACCEPT THIS AGREEMENT, " +
                "YOU AGREE THAT YOU ARE LEGALLY BOUND BY ITS TERMS. IF YOU DO NOT AGREE TO THE TERMS OF THIS AGREEMENT, " +
                "APP ADMINISTRATOR WILL NOT AND DOES NOT GRANT YOU A LICENSE TO THE APP, AND YOU MUST NOT DOWNLOAD, INSTALL, " +
                "OR USE THE APP. THE APP IS AVAILABLE TO USERS AGE 13 YEARS OR OLDER. IF YOU ARE 13 YEARS OLD, BUT UNDER 18 YEARS " +
                "OLD, YOU AND YOUR PARENT OR LEGAL GUARDIAN MUST REVIEW AND ACCEPT THE TERMS OF THIS AGREEMENT TOGETHER. PARENTS AND " +
                "LEGAL GUARDIANS MUST ACCEPT THIS AGREEMENT OF BEHALF OF, AND ARE RESPONSIBLE FOR ALL USES OF THE APP BY, THEIR CHILD, " +
                "WHETHER OR NOT SUCH USES WERE AUTHORIZED BY THE PARENT OR LEGAL GUARDIAN. THE APP IS MANUFACTURED " +
                "AND PROVIDED UNDER LICENSE FROM PLR IP HOLDINGS, LLC. PLR IP HOLDINGS, LLC IS NOT THE MANUFACTURER OR ADMINISTRATOR OF THE APP, " +
                "AND DOES NOT PROVIDE ANY WARRANTY OR SUPPORT FOR THE APP. POLAROID, POLAROID CLASSIC BORDER LOGO AND POLAROID COLOR SPECTRUM " +
                "ARE TRADEMARKS OF PLR IP HOLDINGS, LLC. " +
                "ALL RIGHTS RESERVED. WWW.POLAROID.COM.\n" +
                "\nUsing the App The Polaroid Wi-Fi App 3.0 is intended for use only with the Polaroid Wi-Fi frames produced in 2020. " +
                "The App will communicate with your Polaroid Wi-Fi frame using wireless local area networking technology. In order to use the App, " +
                "you must connect your Polaroid Wi-Fi frame with your Android/iOS smartphone or iPad via wireless local area networking technology. " +
                "The App allows you to use your Android/iOS smartphone or iPad to transmit and control certain aspects of your photos and videos with " +
                "regard to a connected Polaroid Wi-Fi frame. App functions include the capability to identify other applications running on your mobile " +
                "device, draw over other mobile applications running on your mobile device, read available wireless and network connection information, " +
                "allow Wi-Fi multicast reception, access media files, photos and videos stored on your mobile device, prevent your mobile device from sleeping, " +
                "and use the vibration function for notifications. Grant of Limited License App Administrator hereby grants User a non-exclusive, non-transferable" +
                ", non-sublicensable, limited, revocable license to access and use the App as set forth in this Agreement and expressly conditioned upon full compliance" +
                " with this Agreement. You agree that the App is for your own personal use and you will not (i) allow any other person or entity to use or access the App" +
                ", (ii) attempt to copy any ideas, features, functions, or graphics contained in the App, (iii) use the App " +
                "in the operation of a service bureau, an application service provider, or for any other purpose intended to benefit " +
                "a party other than you, (iv) alter or modify the App, (v) sell, assign, sublicense, rent, lease or otherwise transfer " +
                "the App or any rights in connection therewith, or (vi) attempt to translate, disassemble, decompile, reverse assemble," +
                " reverse engineer all or any part of the App, or otherwise attempt to derive the source code for the App. " +
                "You will not, and will not permit any other person to (i) bypass or breach any security device or protection used for " +
                "or contained in the App, (ii) use the App in any manner or for any purpose that infringes, misappropriates, or otherwise violates " +
                "any intellectual property or other right of any person, or that violates applicable law, or (iii) attempt to use the App " +
                "to access information about any third party. Intellectual Property You have no ownership rights in or to the App. Rather, " +
                "you have a license to use the App as long as this Agreement remains in full force and effect. The App is provided under license from " +
                "PLR IP Holdings, LLC. PLR IP Holdings, LLC owns intellectual property rights in and to the App, including trademarks, service marks, trade names, " +
                "logos, domain names, taglines, and trade dress (collectively, “App IP”). Copyright, trademark and other laws of the United States and foreign countries " +
                "protect the App and the App IP. Password Protection You are responsible for maintaining the security and confidentiality of your credentials " +
                "to access the App. You should notify App Administrator immediately if your username or password is hacked or stolen. App Administrator is not responsible" +
                " or liable to you in any way if information is intercepted by an unauthorized person, either in transit or at your home, business or other place of access. App Updates; License Amendments From time to time App Administrator may publish updates to the App. App Administrator reserves the right to amend this Agreement at any time, including in connection with an update to the App. Confidentiality - No Disclosure or Publication You acknowledge that the App, including the source code and any information derived therefrom, comprises valuable proprietary information owned by App Administrator. You agree not to attempt to gain access to such information, and further agree that should you obtain access to such information you will not publish or disclose the information, including to any other person or entity. Security Measures; Troubleshooting App Administrator is committed to providing technical support to help resolve problems with the App at no cost, but you are obligated, and hereby agree, to take all reasonable precautions from malicious software or other technical threat to the App. By accepting this Agreement, you agree to use reasonable efforts to secure your smartphone or iPad. Please contact the App Administrator’s support team for technical support. Disclaimer of Express and Implied Warranties APP ADMINISTRATOR PROVIDES THE APP STRICTLY ON AN “AS IS” BASIS, AND HEREBY EXPRESSLY DISCLAIMS ALL WARRANTIES OR CONDITIONS OF ANY KIND, WRITTEN OR ORAL, EXPRESS, IMPLIED OR STATUTORY, INCLUDING WITHOUT LIMITATION ANY IMPLIED WARRANTY OF TITLE, NONINFRINGEMENT, MERCHANTABILITY OR FITNESS FOR A PARTICULAR PURPOSE. NO VALUE, EITHER EXPRESS OR IMPLIED, IS GUARANTEED OR WARRANTED WITH RESPECT TO ANY CONTENT. NOTWITHSTANDING INTELLECTUAL PROPERTY RIGHTS OR ANY EXPENDITURE ON YOUR PART, APP ADMINISTRATOR AND USER EXPRESSLY DISCLAIM ANY COMPENSABLE VALUE RELATING TO OR ATTRIBUTABLE TO ANY DATA RELATING TO YOUR USAGE OF THE APP RESIDING ON APP ADMINISTRATOR’S SERVERS. USER ASSUMES ALL RISK OF LOSS FROM USING THE APP ON THIS BASIS.\n" +
                "\nApp Administrator does not ensure continuous, error-free, secure or virus-free operation " +
                "of the App, and you understand that you shall not be entitled to refunds or other compensation " +
                "based on App Administrator’s failure to provide any of the foregoing other than as explicitly provided in this Agreement. " +
                "Some jurisdictions do not allow the disclaimer of implied warranties, and to that extent, the foregoing disclaimer may not apply to you. " +
                "Limitation of Liability IN NO EVENT SHALL APP ADMINISTRATOR OR ANY OF ITS DIRECTORS, OFFICERS," +
                " EMPLOYEES, SHAREHOLDERS, SUBSIDIARIES, AFFILIATES, AGENTS OR LICENSORS BE LIABLE TO YOU OR TO ANY THIRD PARTY " +
                "FOR ANY SPECIAL, INCIDENTAL, INDIRECT, CONSEQUENTIAL, RELIANCE, PUNITIVE OR EXEMPLARY DAMAGES OR " +
                "DISGORGEMENT OR COMPARABLE EQUITABLE REMEDY, INCLUDING WITHOUT LIMITATION ANY DAMAGES FOR " +
                "LOST DATA OR LOST PROFITS, ARISING (WHETHER IN CONTRACT, TORT, STRICT LIABILITY OR " +
                "OTHERWISE) OUT OF OR IN CONNECTION WITH THE APP (INCLUDING ITS MODIFICATION " +
                "OR TERMINATION) OR THIS AGREEMENT, WHETHER OR NOT APP ADMINISTRATOR MAY HAVE " +
                "BEEN ADVISED THAT ANY SUCH DAMAGES MIGHT OR COULD OCCUR AND NOTWITHSTANDING " +
                "THE FAILURE OF ESSENTIAL PURPOSE OF ANY REMEDY. IN NO EVENT WILL APP ADMINISTRATOR’S " +
                "CUMULATIVE LIABILITY TO YOU EXCEED THE AMOUNT OF LICENSE FEES PAID IN ACCORDANCE WITH THIS AGREEMENT." +
                "\n" +
                "\nSome jurisdictions do not allow the foregoing limitations of liability, so to the extent that any such " +
                "limitation is found to be impermissible, such limitation may not apply to you. Trade Compliance In connection " +
                "with this Agreement, each party will comply with all applicable import, re-import, sanctions, anti-boycott, export, " +
                "and re-export control laws and regulations, including all such laws and regulations that apply to a United States company, " +
                "such as the Export Administration Regulations, the International Traffic in Arms Regulations, and economic sanctions programs " +
                "implemented by the Office of Foreign Assets Control. For clarity, you are solely responsible for compliance related to the manner " +
                "in which you choose to use the App in the region in which it is being used. You represent and warrant that you and your financial institutions, " +
                "or any party that owns or controls you or your financial institutions, are not subject to sanctions or otherwise designated on any list of " +
                "prohibited or restricted parties, including but not limited to, the lists maintained by the United Nations Security Council, the United States Government " +
                "(e.g., the Specially Designated Nationals List and Foreign Sanctions Evaders List of the United States Department of Treasury, and the Entity List of " +
                "the United States Department of Commerce), the European Union or its member states, or other applicable government authority. Assignment of Agreement " +
                "You may not assign this Agreement or transfer or sublicense any rights granted by App Administrator in this Agreement without App " +
                "Administrator’s prior written consent. App Administrator may assign this Agreement, in whole or in part, and all related rights, licenses, benefits " +
                "and obligations, without restriction, including the right to sublicense any rights and licenses under this Agreement. Termination This Agreement " +
                "is effective until it is terminated. You may terminate this Agreement at any time by destroying or returning to App Administrator all copies of the App " +
                "in your possession or under your control. Your rights under this Agreement terminate automatically, without notice from App Administrator, if you fail to " +
                "comply with the terms of this Agreement. App Administrator may terminate this Agreement for any reason. Upon termination, you agree to destroy or return " +
                "to App Administrator all copies of the App and to certify in writing that all known copies, including backup copies, have been destroyed. All provisions " +
                "relating to confidentiality, proprietary rights, and non-disclosure shall survive the termination of this Agreement. Governing Law and Jurisdiction " +
                "This Agreement shall be construed, interpreted and governed by the laws of the state of Minnesota, in the United States of America without regard to " +
                "conflicts of law provisions thereof. The exclusive forum for any disputes arising out of or relating to this Agreement shall be an appropriate federal " +
                "or state court sitting in Hennepin County, in the state of Minnesota, in the United States of America. Language All communications and notices made or " +
                "given pursuant to this Agreement must be in the English language. If we provide a translation of the English language version of this Agreement, the English " +
                "language version of the Agreement will control if there is any conflict. Waiver and Severability The failure by App Administrator to " +
                "enforce any provision of this Agreement will not constitute a present or future waiver of such provision " +
                "nor limit App Administrator’s right to enforce such provision at a later time. All waivers by App Administrator must " +
                "be in writing to be effective. If any part of this Agreement is found invalid or unenforceable by a court of competent " +
                "jurisdiction, the remainder of this Agreement shall be interpreted so as to reasonably affect the intention of the parties. " +
                "Entire Agreement This Agreement shall constitute the sole and entire agreement between the User and App Administrator " +
                "related to the App. This Agreement supersedes all prior and contemporaneous understandings, agreements, representations and warranties " +
                "both written and oral. Indemnification User agrees to defend, indemnify, and hold harmless App Administrator, " +
                "its affiliates and licensors, and each of their respective employees, officers, directors, and representatives from and " +
                "against any and all damages or costs arising out of or relating to any third-party claim related to User’s use of the App in violation of this Agreement. " +
                "User will reimburse App Administrator for reasonable attorneys’ fees, as well as employees’ and contractors’ time and materials, at the then-current hourly rates, " +
                "spent responding to any third-party subpoena or other compulsory legal order or process associated with any third-party claims as described in this section.\n" +
                "\nApp Version: ___ Last Updated: _______________, 2020 ";

        // Sets the whole text at once; the layout decides how the long text wraps or scrolls.
        mTv_privacy_text.setText(mPrivacyText);

        // getString puts the fixed timestamp literal into the app_last_updated format, so this
        // line changes only when the literal is edited, not on each build or install.
        mTv_last_updated.setText(getString(R.string.app_last_updated, "2022/04/08 19:28:03"));

        // AppUtils.getAppVersionName reads the version name of the running package, so unlike the
        // timestamp this line follows the installed build without any edit.
        mTv_app_version.setText(getString(R.string.app_version_name, AppUtils.getAppVersionName()));
    }

    /**
     * No view setup is needed here, because the binding and text filling happen through
     * ButterKnife and initData.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Left empty, which fits isBindEventBusHere returning false.
     */
    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    /**
     * Returning false tells the base class that this screen takes no bus events.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    /**
     * ButterKnife sets up a click listener for each listed id, and every one calls this method;
     * the switch separates toggling from accepting.
     */
    @OnClick({R.id.iv_select, R.id.tv_accept, R.id.btn_accept})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both ids fall through to the same toggle. Example: the box starts unselected; a tap
            // on the label selects mIv_select and enables the button, and a later tap on the image
            // clears it and disables the button again.
            case R.id.iv_select:
            case R.id.tv_accept:
                mIv_select.setSelected(!mIv_select.isSelected());
                // Reads the state just written, so after each tap the button's enabled state
                // matches the checkbox.
                mBtn_accept.setEnabled(mIv_select.isSelected());
                break;
            case R.id.btn_accept:
                // Checks the checkbox again instead of trusting the button's enabled state, so
                // acceptance is recorded only while the box is ticked, even if the layout starts
                // the button enabled.
                if (mIv_select.isSelected()) {
                    // Stores acceptance before leaving, so the flag is already saved by the time
                    // MainActivity is started.
                    PreferenceUtil.getInstance().setAgreeUserAgreement(true);
                    readyGo(MainActivity.class);
                    // finish removes this screen from the back stack, so pressing back in
                    // MainActivity does not return to the agreement.
                    finish();
                }
                // If the box is not selected, the press does nothing and the user stays on this
                // screen.
                break;
        }
    }

    /**
     * Nothing is restored from savedInstanceState here.
     */
    @Override
    protected void init(Bundle savedInstanceState) {

    }

    /**
     * Returning false turns off a custom enter and exit animation for this screen.
     */
    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    /**
     * Returns null together with the false above, so no transition mode is chosen while custom
     * transitions are turned off.
     */
    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }
}
