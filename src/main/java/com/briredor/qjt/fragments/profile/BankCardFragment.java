/*
 * Runs a bank-card contract form. The user attaches a card photo, enters the holder name and card
 * number, and picks a bank from another activity; some bank codes also need an extra field, a
 * province or a custom bank name. On creation the fragment shows any card cached in preferences as
 * read-only, then asks the server for the stored contract. The load and submit listeners in this
 * package write into bankInfo and call fillBankInfo, updateFormState, validateForm and
 * highlightStep; a successful submit triggers a reload. bankInfo is the one shared model:
 * fillBankInfo copies it into the views and collectBankInfo copies the views back into it. Focus
 * loss, the submit button and validateForm all use the same is...Valid helpers, so each rule lives
 * in one place.
 */
package com.briredor.qjt.fragments.profile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.facebook.drawee.view.SimpleDraweeView;
import com.briredor.qjt.R;
import com.briredor.qjt.activities.GetImageActivity;
import com.briredor.qjt.activities.WebViewActivity;
import com.briredor.qjt.activities.profile.SupportedBanksActivity;
import com.briredor.qjt.api.ApiRequests;
import com.briredor.qjt.common.ApiConfig;
import com.briredor.qjt.fragments.BaseFragment;
import com.briredor.qjt.share.ShareContent;
import com.briredor.qjt.g.ShareManager;
import com.briredor.qjt.model.BankAccount;
import com.briredor.qjt.model.CodeName;
import com.briredor.qjt.model.CodeRemark;
import com.briredor.qjt.net.RequestManager;
import com.briredor.qjt.session.AppPreferences;
import com.briredor.qjt.utils.ImageUtils;
import com.briredor.qjt.utils.UiUtils;
import com.briredor.qjt.utils.ValidatorUtils;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class BankCardFragment extends BaseFragment implements View.OnClickListener, View.OnFocusChangeListener {

    private View step1View, step2View, step3View, step4View;
    private TextView uploadHintText;
    private View clearImageButton;
    private SimpleDraweeView photoView;
    private View holderRowView;
    private EditText holderNameInput;
    private View cardNumberRowView;
    private EditText cardNumberInput;
    private View bankRowView;
    private TextView bankNameText;
    private View extraRowView;
    private View addressRowView;
    private EditText extraInput;
    private View provinceRowView;
    private View districtRowView;
    TextView districtText;
    private View othersRowView;
    private View trailingRowView;
    private EditText othersInput;
    private TextView bankTipText;
    private View submitButton;
    /**
     * Shared model for the whole form. onCreateView replaces it with the cached account and
     * BankInfoLoadListener replaces it with the server contract. collectBankInfo and the bank
     * picker result change it in place.
     */
    BankAccount bankInfo = new BankAccount();
    /**
     * Maps district code to entry and is built from inline JSON in onCreateView. It turns an area
     * code into a display name and stays null if that JSON fails to parse.
     */
    Map<String, CodeName> districtsByCode;
    /**
     * Maps bank code to an entry with a name and a remark. A non-empty remark becomes the tip
     * under the bank row and is required before the extra row can appear.
     */
    private Map<String, CodeRemark> banksByCode;
    /**
     * Package-private so that BankInfoLoadListener can hide the edit button and set the error
     * message.
     */
    View stepEditView;
    TextView errorText;
    /**
     * Created on the first district tap through showDistrictPicker.
     */
    WheelPickerDialog districtDialog;

    /**
     * Handles returned by ApiRequests, kept so that onDestroyView can cancel them through
     * RequestManager.
     */
    private Object submitRequest;
    private Object loadRequest;

    // Falls through on purpose: steps after the given one are dimmed, steps up to it get the normal background.
    void highlightStep(int step) {
        // Example: step 2 dims step 3 and step 4 in the first switch, then the second switch gives
        // step 2 and step 1 the normal background. Step 0 dims all four and step 4 makes all four
        // normal. Any value outside 0 to 4 changes nothing.
        switch (step) {
            case 0:
                step1View.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.background_dimmed_vertical_splitter));
            case 1:
                step2View.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.background_dimmed_vertical_splitter));
            case 2:
                step3View.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.background_dimmed_vertical_splitter));
            case 3:
                step4View.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.background_dimmed_vertical_splitter));
            default:
                break;
        }
        switch (step) {
            case 4:
                step4View.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.background_normal_vertical_splitter));
            case 3:
                step3View.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.background_normal_vertical_splitter));
            case 2:
                step2View.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.background_normal_vertical_splitter));
            case 1:
                step1View.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.background_normal_vertical_splitter));
            default:
                break;
        }
    }

    void showPhoto(Uri imageUri) {
        // The null check guards only the follow-up UI, since loadImage is still called with a null
        // Uri. A non-null image swaps the hint text and shows upload_image_button, which also
        // opens the picker. It also disables the photo view, so taps on the photo no longer reach
        // onClick.
        int size = getActivity().getResources().getDimensionPixelSize(R.dimen.image_store_min_size);
        ImageUtils.loadImage(photoView, imageUri, size);
        if (imageUri != null) {
            uploadHintText.setText(R.string.hint_reduplicate_image);
            photoView.setEnabled(false);
            clearImageButton.setVisibility(View.VISIBLE);
        }
    }

    private void submitBankInfo(BankAccount bankInfo) {
        // The same dialog goes to both callbacks, and each dismisses it first. The returned handle
        // is kept so onDestroyView can cancel the request.
        Dialog dialog = UiUtils.createCustomDialog(getActivity(), true);
        submitRequest = ApiRequests.submitContract(
                AppPreferences.getAccount(getActivity()).getUserId(),
                AppPreferences.getAccount(getActivity()).getToken(),
                bankInfo,
                new BankSubmitListener(this, dialog),
                new BankSubmitErrorListener(this, dialog)
        );
    }

    private void uploadPhoto(String imagePath) {
        // imagePath is the picker result's data string, so Uri.parse(...).getPath() reduces it to
        // a file path before compressing with quality 50 and maxSize 960. An empty Base64 result
        // skips the upload with no message.
        int quality = 50;
        int maxSize = 960;
        String base64Image = ImageUtils.compressImageToBase64(Uri.parse(imagePath).getPath(), quality, maxSize);
        if (!TextUtils.isEmpty(base64Image)) {
            Dialog progressDialog = UiUtils.createDefaultDialog(getActivity());
            progressDialog.show();
            ApiRequests.uploadFile(
                    base64Image,
                    new ProfileUploadSuccessHandler(this, progressDialog),
                    new ProfileUploadErrorHandler(this, progressDialog)
            );
        }
    }

    /**
     * Writes the views into the shared bankInfo and returns that same object, not a copy. When the
     * extra row is hidden the id card keeps its previous value. When the others row is visible,
     * its text replaces the bank name read from bankNameText just before.
     */
    final BankAccount collectBankInfo() {
        bankInfo.setName(holderNameInput.getText().toString());
        bankInfo.setAccounts(cardNumberInput.getText().toString());
        bankInfo.setBankName(bankNameText.getText().toString());
        if (extraRowView.getVisibility() == View.VISIBLE) {
            bankInfo.setIdCard(extraInput.getText().toString());
        }
        if (othersRowView.getVisibility() == View.VISIBLE) {
            bankInfo.setBankName(othersInput.getText().toString());
        }
        return bankInfo;
    }

    /**
     * Reverse of collectBankInfo. A known area code shows as its district name and an unknown one
     * as the raw code; an empty code leaves the district text as it was. For bank code OTHERS the
     * bank row shows the fixed others label and the stored name goes into othersInput, which is
     * where collectBankInfo reads it back from.
     */
    final void fillBankInfo(BankAccount bankInfo) {
        if (bankInfo.getImage() != null) {
            showPhoto(Uri.parse(bankInfo.getImage()));
        }
        holderNameInput.setText(bankInfo.getName());
        cardNumberInput.setText(bankInfo.getAccounts());
        String areaCode = bankInfo.getAreaCode();
        if(!TextUtils.isEmpty(areaCode)) {
            if (districtsByCode != null && districtsByCode.get(areaCode) != null) {
                districtText.setText(districtsByCode.get(areaCode).getName());
            } else {
                districtText.setText(areaCode);
            }
        }
        if ("OTHERS".equals(bankInfo.getBankCode())) {
            bankNameText.setText(R.string.hint_others);
            othersInput.setText(bankInfo.getBankName());
        } else {
            bankNameText.setText(bankInfo.getBankName());
        }
        extraInput.setText(bankInfo.getIdCard());
    }

    final void updateFormState(boolean editable, boolean showError) {
        // Every optional row starts hidden, so a change of bank code cannot leave a row from the
        // old code showing.
        extraRowView.setVisibility(View.GONE);
        provinceRowView.setVisibility(View.GONE);
        othersRowView.setVisibility(View.GONE);
        bankTipText.setVisibility(View.GONE);

        // Example: a bank with a non-empty remark gets a visible tip, and only if that bank is
        // also COMM does the extra row appear. PSBC adds the province row and OTHERS adds the
        // custom-name row, whatever the remark.
        if (banksByCode != null && banksByCode.containsKey(bankInfo.getBankCode())) {
            String tip = banksByCode.get(bankInfo.getBankCode()).getRemark();
            if (!TextUtils.isEmpty(tip)) {
                bankTipText.setVisibility(View.VISIBLE);
                bankTipText.setText(tip);
                if ("COMM".equals(bankInfo.getBankCode())) {
                    extraRowView.setVisibility(View.VISIBLE);
                }
            }
        }
        if ("PSBC".equals(bankInfo.getBankCode())) {
            provinceRowView.setVisibility(View.VISIBLE);
        }
        if ("OTHERS".equals(bankInfo.getBankCode())) {
            othersRowView.setVisibility(View.VISIBLE);
        }
        // In edit mode errorText is only ever shown here, never hidden, so an earlier error stays
        // visible when showError is false. The clear button follows whether an image is set. The
        // district arrow needs setBounds because setCompoundDrawables draws nothing without
        // bounds, unlike the intrinsic-bounds variant.
        if (editable) {
            if (showError) errorText.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(bankInfo.getImage())) {
                clearImageButton.setVisibility(View.GONE);
            } else {
                clearImageButton.setVisibility(View.VISIBLE);
            }
            stepEditView.setVisibility(View.GONE);
            Drawable drawable = ContextCompat.getDrawable(getActivity(), R.mipmap.right_arrow_gray);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            districtText.setCompoundDrawables(null, null, drawable, null);
            submitButton.setVisibility(View.VISIBLE);
        } else {
            // Read-only mode also hides the bank tip set above and removes the arrows from the
            // bank and district texts.
            errorText.setVisibility(View.GONE);
            clearImageButton.setVisibility(View.INVISIBLE);
            stepEditView.setVisibility(View.VISIBLE);
            bankTipText.setVisibility(View.GONE);
            bankNameText.setCompoundDrawables(null, null, null, null);
            districtText.setCompoundDrawables(null, null, null, null);
            submitButton.setVisibility(View.GONE);
        }
        // Enabled state is applied in both modes, so read-only blocks edits and row taps and
        // editable restores them.
        holderRowView.setEnabled(editable);
        holderNameInput.setEnabled(editable);
        cardNumberRowView.setEnabled(editable);
        cardNumberInput.setEnabled(editable);
        bankRowView.setEnabled(editable);
        bankNameText.setEnabled(editable);
        addressRowView.setEnabled(editable);
        extraInput.setEnabled(editable);
        districtRowView.setEnabled(editable);
        districtText.setEnabled(editable);
        trailingRowView.setEnabled(editable);
        othersInput.setEnabled(editable);
    }

    final void loadBankInfo() {
        // Fetches the user's stored contracts. BankInfoLoadListener fills the form from the first
        // entry and decides the edit mode and the step highlight.
        Dialog progressDialog = UiUtils.createCustomDialog(getActivity(), true);
        loadRequest = ApiRequests.queryContracts(
                AppPreferences.getAccount(getActivity()).getUserId(),
                new BankInfoLoadListener(this, progressDialog),
                new BankInfoLoadErrorListener(this, progressDialog)
        );
    }

    /**
     * Gives two results. The submit button is enabled once every required field is non-empty,
     * including visible conditional rows. The photo is not needed for that, so the button stays
     * tappable and onClick can report a missing photo. The return value is stricter: it also needs
     * an image and runs the ValidatorUtils checks. Example: name and bank set, a card number that
     * fails the length check, and no photo give an enabled button but a false result.
     */
    final boolean validateForm() {
        if (TextUtils.isEmpty(holderNameInput.getText().toString())
                || TextUtils.isEmpty(cardNumberInput.getText().toString())
                || TextUtils.isEmpty(bankInfo.getBankCode())
                || (extraRowView.getVisibility() == View.VISIBLE && TextUtils.isEmpty(extraInput.getText().toString()))
                || (provinceRowView.getVisibility() == View.VISIBLE && TextUtils.isEmpty(bankInfo.getAreaCode()))
                || (othersRowView.getVisibility() == View.VISIBLE && TextUtils.isEmpty(othersInput.getText().toString()))) {
            submitButton.setEnabled(false);
        } else {
            submitButton.setEnabled(true);
        }
        return !(TextUtils.isEmpty(bankInfo.getImage())
                || !isNameValid()
                || !isCardNumberValid()
                || TextUtils.isEmpty(bankInfo.getBankCode())
                || !isBranchValid()
                || !isProvinceValid()
                || !isOthersValid());
    }

    private boolean isNameValid() {
        return ValidatorUtils.areNamesLengthValid(holderNameInput.getText().toString());
    }

    private boolean isCardNumberValid() {
        return ValidatorUtils.areLengthsBetween16And20(cardNumberInput.getText().toString());
    }

    /**
     * The extra row is the one COMM reveals, and its text must pass ValidatorUtils.isIdCardNumber;
     * while the row is hidden this check always passes.
     */
    private boolean isBranchValid() {
        return extraRowView.getVisibility() != View.VISIBLE
                || ValidatorUtils.isIdCardNumber(extraInput.getText().toString());
    }

    /**
     * Like isBranchValid and isOthersValid, this passes whenever its row is hidden, so it matters
     * only for the bank code that reveals the row.
     */
    private boolean isProvinceValid() {
        return provinceRowView.getVisibility() != View.VISIBLE
                || !TextUtils.isEmpty(bankInfo.getAreaCode());
    }

    private boolean isOthersValid() {
        return othersRowView.getVisibility() != View.VISIBLE
                || !TextUtils.isEmpty(othersInput.getText().toString());
    }

    private void showDistrictPicker() {
        // Builds and shows the dialog only while districtDialog is null. Its options come from the
        // same inline JSON as districtsByCode, and the current area code is preselected. A parse
        // failure is only logged, and the dialog is then shown without setJsonData having been
        // called.
        if (districtDialog == null) {
            districtDialog = new WheelPickerDialog(getActivity());
            try {
                JSONArray data = new JSONArray("[\n    {\n        \"code\": \"32\",\n        \"name\": \"\u56db\u5ddd\u7701\"\n    },\n    {\n        \"code\": \"1\",\n        \"name\": \"\u5317\u4eac\u5e02\"\n    },\n    {\n        \"code\": \"22\",\n        \"name\": \"\u5e7f\u4e1c\u7701\"\n    }\n]");
                districtDialog.setJsonData(data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            districtDialog.setSelectedValue(bankInfo.getAreaCode());
            districtDialog.setOnDismissListener(new ProfileDismissListener(this));
            districtDialog.show();
        }
    }

    private void shareContract() {
        // The share SDK is initialised on every call before the manager is used. The content
        // carries a fixed title, body text, document link and logo link.
        ShareSDK.initSDK(getActivity());
        ShareManager manager = new ShareManager();

        manager.setListener(new ShareContent(
                "建行代扣电子合约",
                "点击下载建行代扣电子合约，" +
                        "签定纸质合约后寄回以下地址：\n" +
                        " 收件人：示例公司财务部收\n地址：示例省示例市示例路1号示例大厦8楼",
                "http://h5.shop.example/static/ccbcontract.pdf",
                "http://h5.shop.example/theme/images/logo.png"
        ));
        manager.addDisabledPlatform("WechatMoments");
        manager.addDisabledPlatform("WechatFavorite");

        manager.share(getActivity());
    }

    @Override
    public String getPageName() {
        return getClass().getSimpleName();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the image picker and 2 is the bank picker, both started from onClick.
        // Results other than RESULT_OK, such as a cancel, are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                // Only a result that carries a data Uri is uploaded, and uploadPhoto parses its
                // string form.
                if (data != null && data.getData() != null) {
                    uploadPhoto(data.getDataString());
                }
            }
            if (requestCode == 2) {
                // The picker returns only a bank code, and its display name comes from
                // banksByCode. The form is then re-evaluated as editable without an error, so the
                // rows for the new code appear and the submit button updates.
                bankInfo.setBankCode(data.getStringExtra("extra_select_bank"));
                CodeRemark codeRemark = banksByCode.get(bankInfo.getBankCode());
                bankNameText.setText(codeRemark.getName());
                updateFormState(true, false);
                validateForm();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_source_button:
                Intent sourceIntent = new Intent(getActivity(), WebViewActivity.class);
                // The contract page opens in the in-app web view, with its URL and title passed as
                // extras.
                sourceIntent.putExtra("extra_uri", ApiConfig.contractHtmlUrl);
                sourceIntent.putExtra("extra_title", getActivity().getString(R.string.title_contract));
                getActivity().startActivity(sourceIntent);
                break;
            case R.id.share_button:
                shareContract();
                break;
            case R.id.step_edit_button:
                // Edit unlocks the form and dims all four steps.
                updateFormState(true, false);
                highlightStep(0);
                break;
            case R.id.upload_image_button:
            // The photo and the upload button both open the image picker with request code 1.
            case R.id.photo:
                startActivityForResult(new Intent(getActivity(), GetImageActivity.class), 1);
                break;
            case R.id.choose_card:
                Intent intent = new Intent(getActivity(), SupportedBanksActivity.class);
                intent.putExtra("extra_request_select_bank", true);
                startActivityForResult(intent, 2);
                break;
            case R.id.default_district:
                showDistrictPicker();
                break;
            case R.id.submit_button:
                // validateForm refreshes the button and gives the overall verdict. On failure the
                // same checks are repeated in the same order, so only the first failing rule is
                // shown as a toast, and break stops before the submit.
                if (!validateForm()) {
                    if (TextUtils.isEmpty(bankInfo.getImage())) {
                        UiUtils.showToast(getActivity(), getActivity().getString(R.string.hint_select_bank_card_image));
                        break;
                    }
                    if (!isNameValid()) {
                        UiUtils.showToast(getActivity(), getActivity().getString(R.string.hint_short_name));
                        break;
                    }
                    if (!isCardNumberValid()) {
                        UiUtils.showToast(getActivity(), getActivity().getString(R.string.hint_number_too_short));
                        break;
                    }
                    if (TextUtils.isEmpty(bankInfo.getBankCode())) {
                        UiUtils.showToast(getActivity(), getActivity().getString(R.string.hint_type_of_bank));
                        break;
                    }
                    if (!isBranchValid()) {
                        UiUtils.showToast(getActivity(), getActivity().getString(R.string.hint_id_number_invalid));
                        break;
                    }
                    if (!isProvinceValid()) {
                        UiUtils.showToast(getActivity(), getActivity().getString(R.string.hint_choose_province));
                        break;
                    }
                    if (!isOthersValid()) {
                        UiUtils.showToast(getActivity(), getActivity().getString(R.string.bank_name_hint));
                    }
                    break;
                }
                // collectBankInfo copies the current fields into bankInfo, and that object is what
                // gets sent.
                submitBankInfo(collectBankInfo());
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bank_card, container, false);
        // The help panel is placed with the activity's fragment manager, not a child fragment
        // manager.
        HelpFragment helpFragment = new HelpFragment();
        getActivity().getFragmentManager()
                .beginTransaction()
                .replace(R.id.help_container, helpFragment)
                .commit();
        view.findViewById(R.id.view_source_button).setOnClickListener(this);
        view.findViewById(R.id.share_button).setOnClickListener(this);
        view.findViewById(R.id.photo).setOnClickListener(this);
        step1View = view.findViewById(R.id.step_1);
        step2View = view.findViewById(R.id.step_2);
        step3View = view.findViewById(R.id.step_3);
        step4View = view.findViewById(R.id.step_4);
        errorText = (TextView)view.findViewById(R.id.text_error);
        uploadHintText = (TextView)view.findViewById(R.id.upload_image_hint);
        clearImageButton = view.findViewById(R.id.upload_image_button);
        stepEditView = view.findViewById(R.id.step_edit_button);
        photoView = (SimpleDraweeView)view.findViewById(R.id.photo);
        holderRowView = view.findViewById(R.id.holder_name_row);
        holderNameInput = (EditText)view.findViewById(R.id.holder_name_input);
        cardNumberRowView = view.findViewById(R.id.card_number_row);
        cardNumberInput = (EditText)view.findViewById(R.id.card_number_input);
        bankRowView = view.findViewById(R.id.bank_type_row);
        bankNameText = (TextView)view.findViewById(R.id.choose_card);
        extraRowView = view.findViewById(R.id.extra_hint_row);
        addressRowView = view.findViewById(R.id.address_row);
        extraInput = (EditText) view.findViewById(R.id.extra_input);
        provinceRowView = view.findViewById(R.id.province_row);
        districtRowView = view.findViewById(R.id.default_district_row);
        districtText = (TextView)view.findViewById(R.id.default_district);
        othersRowView = view.findViewById(R.id.others_row);
        trailingRowView = view.findViewById(R.id.row_trailing_hint);
        othersInput = (EditText) view.findViewById(R.id.et_others);
        bankTipText = (TextView)view.findViewById(R.id.bank_tip_text);
        clearImageButton.setOnClickListener(this);
        stepEditView.setOnClickListener(this);

        // The district text has id default_district, which onClick sends to showDistrictPicker.
        districtText.setOnClickListener(this);
        // One watcher instance is shared by all four text inputs.
        FormTextWatcher formWatcher = new FormTextWatcher(this);
        holderNameInput.addTextChangedListener(formWatcher);
        cardNumberInput.addTextChangedListener(formWatcher);
        extraInput.addTextChangedListener(formWatcher);
        othersInput.addTextChangedListener(formWatcher);
        submitButton = view.findViewById(R.id.submit_button);
        submitButton.setOnClickListener(this);

        // Both lookup maps come from inline JSON. A parse error is only logged and leaves the map
        // null, which the null checks in fillBankInfo and updateFormState allow for.
        try {
            banksByCode = CodeRemark.toMap(new JSONArray("[\n        {\"code\":\"CCB\", \"name\":\"\u4e2d\u56fd\u5efa\u8bbe\u94f6\u884c\", \"remark\":\"\"}\n]\n"));
            districtsByCode = CodeName.toMap(new JSONArray("[\n    {\n        \"code\": \"32\",\n        \"name\": \"\u56db\u5ddd\u7701\"\n    },\n    {\n        \"code\": \"1\",\n        \"name\": \"\u5317\u4eac\u5e02\"\n    },\n    {\n        \"code\": \"22\",\n        \"name\": \"\u5e7f\u4e1c\u7701\"\n    }\n]"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A cached card is shown read-only at once, before the server replies; bankInfo keeps its
        // empty default when nothing is cached.
        BankAccount account = AppPreferences.getBankCardInfo(getActivity());

        if (account != null) {
            bankInfo = account;
            fillBankInfo(bankInfo);
            updateFormState(false, false);
            validateForm();
        }

        // Starts with all steps normal and the edit button hidden; the listener for loadBankInfo
        // then sets the real state.
        highlightStep(4);
        stepEditView.setVisibility(View.GONE);
        loadBankInfo();

        return view;
    }

    @Override
    public void onDestroyView() {
        // Cancels the pending submit and load requests through RequestManager before the views go
        // away. A handle stays null until its first request is made.
        if (submitRequest != null) RequestManager.getInstance().cancelAll(submitRequest);
        if (loadRequest != null) RequestManager.getInstance().cancelAll(loadRequest);
        super.onDestroyView();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Checks a field only when it loses focus, showing the same message the submit button
        // would show for that rule.
        if (hasFocus) return;
        switch (v.getId()) {
            case R.id.holder_name_input:
                if (!isNameValid()) {
                    UiUtils.showToast(getActivity(), getActivity().getString(R.string.hint_short_name));
                    break;
                }
                break;
            case R.id.card_number_input:
                if (!isCardNumberValid()) {
                    UiUtils.showToast(getActivity(), getActivity().getString(R.string.hint_number_too_short));
                    break;
                }
                break;
            case R.id.extra_input:
                if (!isBranchValid()) {
                    UiUtils.showToast(getActivity(), getActivity().getString(R.string.hint_id_number_invalid));
                    break;
                }
                break;
            case R.id.et_others:
                if (!isOthersValid()) {
                    UiUtils.showToast(getActivity(), getActivity().getString(R.string.bank_name_hint));
                    break;
                }
                break;
        }
    }

    @Override
    public void onPause() {
        // Focus listeners are attached in onResume and removed here, so focus changes while paused
        // show no toast.
        holderNameInput.setOnFocusChangeListener(null);
        cardNumberInput.setOnFocusChangeListener(null);
        extraInput.setOnFocusChangeListener(null);
        othersInput.setOnFocusChangeListener(null);
        super.onPause();
    }

    @Override
    public void onResume() {
        holderNameInput.setOnFocusChangeListener(this);
        cardNumberInput.setOnFocusChangeListener(this);
        extraInput.setOnFocusChangeListener(this);
        othersInput.setOnFocusChangeListener(this);
        super.onResume();
    }
}
