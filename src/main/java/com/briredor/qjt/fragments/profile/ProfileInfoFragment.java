/*
 * Shows a read-only summary of a company's submitted profile. The caller must supply the data
 * through setInfo before the view is created, because onViewCreated looks up the text and image
 * views into a holder and immediately binds the stored info into them. Binding fills in the
 * company name, identity code, licence code, phone, a street line prefixed with a resolved
 * district name, a localized status label (the denied status in its own colour) and three remote
 * images.
 */
package com.briredor.qjt.fragments.profile;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.briredor.qjt.R;
import com.briredor.qjt.fragments.BaseFragment;
import com.briredor.qjt.model.AreaNode;
import com.briredor.qjt.model.CompanyInfo;
import com.briredor.qjt.utils.DockDistrictRepository;
import com.briredor.qjt.utils.ImageUtils;
import com.briredor.qjt.utils.UiUtils;

public class ProfileInfoFragment extends BaseFragment {

    /**
     * Set by setInfo and read by bindInfo during onViewCreated, so it must be non-null by then or
     * binding throws.
     */
    private CompanyInfo info;
    /**
     * One holder for the fragment's lifetime; onViewCreated overwrites its fields each time it
     * runs.
     */
    private ItemViewHolder views = new ItemViewHolder();

    private void bindInfo(CompanyInfo info) {
        views.nameView.setText(info.getCompanyName());
        views.phoneView.setText(info.getIdentityCode());

        String businessLicenceCode = info.getBusinessLicenceCode();
        // A null or empty licence code is replaced by the hint string, so the field shows the hint
        // instead of nothing.
        businessLicenceCode = TextUtils.isEmpty(businessLicenceCode) ? getActivity().getString(R.string.hint_social_credit_number) : businessLicenceCode;
        views.typeView.setText(businessLicenceCode);
        views.portView.setText(info.getPhone());

        String street = info.getStreet();
        // The area code is passed to the district lookup; when a node is found, its full name is
        // prepended to the street with no separator, otherwise the bare street is shown.
        AreaNode address = DockDistrictRepository.getDistrictByName(info.getAreaCode());
        street = address != null ? address.getFullName() + info.getStreet() : street;
        views.statusView.setText(street);

        // The default colour is set before the switch, and only status 2 overrides it.
        views.dateView.setTextColor(ContextCompat.getColor(getActivity(), R.color.white_three));
        String status = "";
        switch (this.info.getStatus()) {
            case 0:
                status = getActivity().getString(R.string.submitted);
                break;
            case 1:
                status = getActivity().getString(R.string.approved);
                break;
            case 2:
                status = getActivity().getString(R.string.denied);
                views.dateView.setTextColor(ContextCompat.getColor(getActivity(), R.color.coral_pink));
                break;
            case 3:
                status = getActivity().getString(R.string.change_requested);
                break;
            // Any status outside 0 to 3 leaves the label as an empty string.
            default:
                break;
        }
        views.dateView.setText(status);

        // Each image is parsed from its stored URI string and loaded at 180 dp converted to pixels
        // for the current device.
        ImageUtils.loadImage(views.iconView, Uri.parse(info.getIdentityFront()), UiUtils.dipToPx(getActivity(), 180));
        ImageUtils.loadImage(views.photoView, Uri.parse(info.getIdentityBack()), UiUtils.dipToPx(getActivity(), 180));
        ImageUtils.loadImage(views.badgeView, Uri.parse(info.getBusinessLicence()), UiUtils.dipToPx(getActivity(), 180));

        // tip info
        views.remarkView.setText(String.format(getString(R.string.field_remark), getString(R.string.dot)));
    }

    @Override
    public String getPageName() {
        return this.getClass().getSimpleName();
    }

    public void setInfo(CompanyInfo info) {
        this.info = info;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_profile_info, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        views.nameView = (TextView) view.findViewById(R.id.name_text);
        views.phoneView = (TextView) view.findViewById(R.id.credit_code_text);
        views.typeView = (TextView) view.findViewById(R.id.account_text);
        views.portView = (TextView) view.findViewById(R.id.address_text);
        views.statusView = (TextView) view.findViewById(R.id.company_text);
        views.dateView = (TextView) view.findViewById(R.id.status_text);
        views.iconView = (SimpleDraweeView) view.findViewById(R.id.photo_image);
        views.photoView = (SimpleDraweeView) view.findViewById(R.id.badge_image);
        views.badgeView = (SimpleDraweeView) view.findViewById(R.id.take_badge_image);
        views.remarkView = (TextView) view.findViewById(R.id.remark_text);

        // fill with real data
        bindInfo(info);
    }

}
