/*
 * Mutable search query built through chained setters, carried between components as a Parcelable,
 * and turned into request parameters by toRequestParams. The orderBy and sort setters ignore
 * values outside their allowed sets and keep the previous value. The field order in writeToParcel
 * and the parcel constructor must match exactly. keyword and source are stored and parcelled but
 * not put into the parameters. No setter here changes recommend, so it stays false unless it is
 * restored from a parcel.
 */
package com.briredor.qjt.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;

import com.briredor.qjt.common.Pager;
import com.briredor.qjt.common.RequestBuilder;

public class SearchRequest implements Parcelable {

    public static final Creator<SearchRequest> CREATOR = new SearchRequestCreator();
    String areaCode;
    String categoryId;
    String source;
    String queryString;
    String accessToken;
    /**
     * Initialised up front so toRequestParams and setAttributes can iterate over it and clear it
     * without a null check.
     */
    ArrayList<SelectOption> attributes = new ArrayList<>();
    String keyword;
    int orderBy;
    int sort;
    /**
     * When null, toRequestParams sends page 1 with 20 results.
     */
    Pager paging;

    boolean recommend;

    protected SearchRequest(Parcel in) {
        areaCode = in.readString();
        categoryId = in.readString();
        source = in.readString();
        queryString = in.readString();
        accessToken = in.readString();
        attributes = new ArrayList<SelectOption>();
        in.readList(attributes, SelectOption.class.getClassLoader());
        keyword = in.readString();
        orderBy = in.readInt();
        sort = in.readInt();
        recommend = in.readByte() != 0;
        // Read last because writeToParcel writes it last.
        paging = in.readParcelable(Pager.class.getClassLoader());
    }

    public SearchRequest() {
    }

    public RequestBuilder toRequestParams() {
        RequestBuilder params = RequestBuilder.create();

        if (paging != null) {
            // getPage() plus one is sent, so page 0 becomes pageIndex "1", which matches the
            // default used when paging is null.
            params.putString("pageIndex", "" + (paging.getPage() + 1))
                    .putString("pageSize", "" + paging.getPageSize());
        } else {
            params.putString("pageIndex", "1")
                    .putString("pageSize", "20");
        }

        params.putString("areaCode", areaCode)
                .putString("queryString", queryString)
                .putString("sort", "" + sort)
                .putString("orderBy", "" + orderBy);

        JSONArray categories = new JSONArray();
        // categoryIds is sent as a one-element array only when a category is set; otherwise the
        // key is left out.
        if (!TextUtils.isEmpty(categoryId)) {
            categories.put(categoryId);
            params.putArray("categoryIds", categories);
        }

        // each attribute is sent as "extra|label"
        JSONArray attrArray = new JSONArray();
        for (SelectOption option : attributes) {
            attrArray.put(option.getExtra() + "|" + option.getLabel());
        }

        // The attributes key is left out when no options are selected, rather than sent as an
        // empty array.
        if (attrArray.length() > 0)
            params.putArray("attributes", attrArray);

        params.putBoolean("isRecommend", recommend);

        params.putString("accessToken", accessToken);

        return params;
    }

    public SearchRequest setOrderBy(int orderBy) {
        // Only 0 and 1 are accepted; setOrderBy(3), for example, leaves the current value
        // unchanged.
        if (orderBy == 1 || orderBy == 0) {
            this.orderBy = orderBy;
        }
        return this;
    }

    public SearchRequest setPaging(Pager paging) {
        this.paging = paging;
        return this;
    }

    public SearchRequest setSource(String source) {
        this.source = source;
        return this;
    }

    public SearchRequest setSort(int sort) {
        // Accepts 0, 1 or 2; any other value is ignored and the current sort is kept.
        if (sort == 0 || sort == 1 || sort == 2) {
            this.sort = sort;
        }
        return this;
    }

    public SearchRequest setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public SearchRequest setAreaCode(String areaCode) {
        this.areaCode = areaCode;
        return this;
    }

    public SearchRequest setCategoryId(String categoryId) {
        this.categoryId = categoryId;
        return this;
    }

    public SearchRequest setQueryString(String queryString) {
        this.queryString = queryString;
        return this;
    }

    public SearchRequest setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public SearchRequest setAttributes(ArrayList<SelectOption> options) {
        // This replaces the selection rather than appending to it, and a null argument just clears
        // it. Elements are added to this request's own list, so later changes to the caller's list
        // don't affect it.
        attributes.clear();
        if (options != null) {
            attributes.addAll(options);
        }
        return this;
    }

    public String getSource() {
        return source;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getCategoryId() {
        return categoryId;
    }

    /**
     * Returns the live list, so changes made by the caller alter this request.
     */
    public ArrayList<SelectOption> getAttributes() {
        return attributes;
    }

    public int getOrderBy() {
        return orderBy;
    }

    public int getSort() {
        return sort;
    }

    public void clearAttributes() {
        if (attributes != null) {
            attributes.clear();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(areaCode);
        dest.writeString(categoryId);
        dest.writeString(source);
        dest.writeString(queryString);
        dest.writeString(accessToken);
        dest.writeList(attributes);
        dest.writeString(keyword);
        dest.writeInt(orderBy);
        dest.writeInt(sort);
        // The boolean is written as a byte, and the parcel constructor reads any nonzero byte back
        // as true.
        dest.writeByte(recommend ? (byte) 1 : (byte) 0);
        dest.writeParcelable(paging, flags);
    }
}
