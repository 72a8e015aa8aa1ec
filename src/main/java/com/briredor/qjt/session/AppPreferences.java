/*
 * Keeps app session state in the default SharedPreferences. Model objects are stored as Gson JSON
 * under fixed keys, next to raw JSON strings, flags and an SMS-code countdown. Getters parse the
 * same keys back and return null, an empty object or a default when a key is absent. Search
 * history lives both in a static in-memory list and in stored JSON. The methods that write it load
 * the stored copy into memory first, or a fresh process would overwrite the saved history.
 * resetPreferences wipes session data but carries over device-level values such as the last phone,
 * dock, dumps, categories and search history.
 */
package com.briredor.qjt.session;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.briredor.qjt.account.UserAccount;
import com.briredor.qjt.model.Account;
import com.briredor.qjt.model.Address;
import com.briredor.qjt.model.BankAccount;
import com.briredor.qjt.model.CompanyInfo;
import com.briredor.qjt.model.District;
import com.briredor.qjt.model.SelfPickInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

import org.json.JSONArray;
import org.json.JSONException;

public final class AppPreferences {
    /**
     * In-memory search history, oldest first and capped at 50 entries. addSearchHistoryItem and
     * resetPreferences first fill it from the stored history (loadSearchHistory), then write it
     * out; clearSearchHistory writes it out empty.
     */
    private static List<String> searchHistory = new ArrayList<>();

    /**
     * The first time in a process, takes over the history stored by an earlier one (oldest first).
     */
    private static void loadSearchHistory(Context context) {
        if (searchHistory.isEmpty()) {
            List<String> stored = getSearchHistory(context);
            Collections.reverse(stored);
            searchHistory.addAll(stored);
        }
    }

    /**
     * Every key of this class lives in the app's default preferences file, so any other code
     * reading that file sees the same values.
     */
    public static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static String getStringPreference(Context context, String key) {
        return getPreferences(context).getString(key, null);
    }

    /**
     * Stores the countdown length together with the wall-clock start time;
     * getSmsCodeCountdownRemaining derives the seconds left from both.
     */
    public static void saveSmsCodeCountdown(Context context, int seconds) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putInt("sms_code_countdown_seconds", seconds);
        long timestamp = System.currentTimeMillis();
        editor.putLong("sms_code_countdown_timestamp", timestamp);
        editor.apply();
    }

    @SuppressLint("CommitPrefEdits")
    public static void saveAccount(Context context, UserAccount account) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putString("account", new Gson().toJson(account));
        // commit writes synchronously, so the account JSON is on disk before the method returns;
        // the apply calls elsewhere only queue the write.
        editor.commit();
    }

    public static void saveDefaultAddress(Context context, Address address) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        if (address == null) {
            // Putting null removes the key, so getDefaultAddress then returns null.
            editor.putString("default_address", null);
        } else {
            editor.putString("default_address", new Gson().toJson(address));
        }
        editor.apply();
    }

    public static void saveSelfPickInfo(Context context, SelfPickInfo selfPickInfo) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putString("self_pick_info", new Gson().toJson(selfPickInfo));
        editor.apply();
    }

    public static void saveBankCardInfo(Context context, BankAccount bankAccount) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putString("bank_card_info", new Gson().toJson(bankAccount));
        editor.apply();
    }

    public static void saveCertificate(Context context, CompanyInfo certInfo) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putString("certificate", new Gson().toJson(certInfo));
        editor.apply();
    }

    public static void saveDock(Context context, Account dock) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putString("dock", new Gson().toJson(dock));
        editor.apply();
    }

    @SuppressLint("CommitPrefEdits")
    public static void saveDistrict(Context context, District district) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putString("district", new Gson().toJson(district));
        editor.commit();
    }

    @SuppressLint("CommitPrefEdits")
    public static void savePreference(Context context, String key, String jsonString, boolean useCommit) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putString(key, jsonString);
        // useCommit chooses a synchronous commit that returns after the write, over an
        // asynchronous apply.
        if (useCommit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    public static void saveIntroductionShown(Context context, boolean shown) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putBoolean("introduction_shown", shown);
        editor.apply();
    }

    /**
     * Every caller sends this as the request's accessToken, so it is the token saved at login.
     */
    public static String getAccountPhone(Context context) {
        return getAccount(context).getToken();
    }

    public static void saveLastSignedInPhone(Context context, String phone) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putString("last_signed_in_phone", phone);
        editor.apply();
    }

    public static UserAccount getAccount(Context context) {
        String jsonString = getPreferences(context).getString("account", null);
        if (jsonString == null) {
            // With no saved account an empty UserAccount is returned rather than null, so callers
            // such as getAccountPhone can call methods on it.
            return new UserAccount();
        }

        return new Gson().fromJson(jsonString, UserAccount.class);
    }

    public static void saveCategories(Context context, String jsonString) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putString("categories", jsonString);
        editor.apply();
    }

    public static Address getDefaultAddress(Context context) {
        String jsonString = getPreferences(context).getString("default_address", null);
        return (jsonString != null) ? new Gson().fromJson(jsonString, Address.class) : null;
    }

    public static void addSearchHistoryItem(Context context, String string) {
        // Fills the in-memory list from storage first. Otherwise, in a fresh process, the list is
        // empty and the write below would drop the saved history.
        loadSearchHistory(context);
        SharedPreferences.Editor editor = getPreferences(context).edit();
        // A repeated term is moved to the newest end instead of stored twice. Removing it first
        // also drops the size below 50, so nothing is evicted.
        if (searchHistory.contains(string)) {
            searchHistory.remove(string);
        }
        // At the cap, the oldest term at index 0 is dropped. Example: 50 stored plus new term "x"
        // removes the oldest, appends "x" and stays at 50.
        if (searchHistory.size() >= 50) {
            searchHistory.remove(0);
        }
        searchHistory.add(string);
        // The stored JSON keeps the list's oldest-first order; getSearchHistory reverses it on
        // read.
        editor.putString("history_search_items", new Gson().toJson(searchHistory));
        editor.apply();
    }

    public static int getSmsCodeCountdownRemaining(Context context) {
        int countdownSeconds = getPreferences(context).getInt("sms_code_countdown_seconds", 0);
        long countdownTimestamp = getPreferences(context).getLong("sms_code_countdown_timestamp", 0);
        // Whole seconds elapsed since saveSmsCodeCountdown, truncated. Example: 60 saved and 25.9
        // s elapsed gives countDown 25 and returns 35; at 60 s or more it returns 0. With nothing
        // saved, the length defaults to 0, so the result is 0.
        int countDown = (int) ((System.currentTimeMillis() - countdownTimestamp) / 1000L);
        return (countDown < countdownSeconds) ? countdownSeconds - countDown : 0;
    }

    public static void saveHotWordsItems(Context context, String jsonString) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putString("hot_words_items", jsonString);
        editor.apply();
    }

    public static String getLastSignedInPhone(Context context) {
        return getPreferences(context).getString("last_signed_in_phone", null);
    }

    @SuppressLint("CommitPrefEdits")
    public static void saveDocksDump(Context context, String docksDump) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putString("docks_dump", docksDump);
        editor.commit();
    }

    public static Account getDock(Context context) {
        String jsonString = getPreferences(context).getString("dock", null);
        if (jsonString == null) {
            // An absent dock yields an empty Account, not null.
            return new Account();
        }

        return new Gson().fromJson(jsonString, Account.class);
    }

    @SuppressLint("CommitPrefEdits")
    public static void saveDistrictsDump(Context context, String districtsDump) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putString("districts_dump", districtsDump);
        editor.commit();
    }

    public static District getDistrict(Context context) {
        String jsonString = getPreferences(context).getString("district", null);
        if (jsonString == null) {
            // An absent district yields a fixed default District rather than null.
            return new District("成都", "");
        }

        return new Gson().fromJson(jsonString, District.class);
    }

    public static String getCategories(Context context) {
        return getPreferences(context).getString("categories", null);
    }

    @SuppressLint("CommitPrefEdits")
    public static void resetPreferences(Context context) {
        // Loads the history first so the in-memory list written below matches what is stored.
        loadSearchHistory(context);
        String lastSignedInPhone = AppPreferences.getLastSignedInPhone(context);
        SharedPreferences.Editor editor = getPreferences(context).edit();
        boolean introductionShown = AppPreferences.isIntroductionShown(context);
        Account dock = AppPreferences.getDock(context);
        String docksDump = AppPreferences.getDocksDump(context);
        String districtsDump = AppPreferences.getDistrictsDump(context);
        String categories = AppPreferences.getCategories(context);
        String hotsearch = AppPreferences.getStringPreference(context, "hot_words_items");
        // Editor.clear() is applied before the puts on commit, whatever the call order, so only
        // the keys put below survive. The account, default address, self-pick, bank card,
        // certificate, district and SMS countdown are dropped.
        editor.clear();
        // Save above values.
        editor.putString("last_signed_in_phone", lastSignedInPhone);
        editor.putBoolean("introduction_shown", introductionShown);
        // getDock returns an empty Account when none is saved, so in that case the dock key is
        // rewritten with that empty object's JSON.
        editor.putString("dock", new Gson().toJson(dock));
        editor.putString("docks_dump", docksDump);
        editor.putString("districts_dump", districtsDump);
        editor.putString("categories", categories);
        //save history search to local
        editor.putString("history_search_items", new Gson().toJson(searchHistory));
        editor.putString("hot_words_items", hotsearch);
        editor.commit();
    }

    public static boolean isIntroductionShown(Context context) {
        return getPreferences(context).getBoolean("introduction_shown", false);
    }

    /**
     * Returns a new list, newest first, by walking the stored oldest-first array backward.
     * Example: stored ["a","b","c"] yields ["c","b","a"]; no stored key yields an empty list.
     */
    public static List<String> getSearchHistory(Context context) {
        String jsonString = getPreferences(context).getString("history_search_items", null);
        List<String> stringHistoryList = new ArrayList<>();
        if (jsonString != null) {
            List<String> historyList = new Gson().fromJson(jsonString, List.class);
            // Moves the iterator past the last element so hasPrevious and previous can read
            // backward from the end.
            ListIterator<String> iMoveToLast = historyList.listIterator();
            while (iMoveToLast.hasNext()) {
                iMoveToLast.next();
            }
            while (iMoveToLast.hasPrevious()) {
                // Concatenating with "" turns each element parsed into the raw List into a String.
                stringHistoryList.add("" + iMoveToLast.previous());
            }
        }
        return stringHistoryList;
    }

    public static void clearSearchHistory(Context context) {
        // When nothing is stored or the stored array is empty, there is nothing to clear and no
        // write happens.
        if (isSearchHistoryEmpty(context)) {
            return;
        }
        SharedPreferences.Editor editor = getPreferences(context).edit();
        // Empties the in-memory copy too; otherwise a later addSearchHistoryItem would find the
        // list non-empty and write the old terms back.
        searchHistory.clear();
        editor.putString("history_search_items", new Gson().toJson(searchHistory));
        editor.apply();
    }

    public static boolean isSearchHistoryEmpty(Context context) {
        String histrotyItems = getPreferences(context).getString("history_search_items", null);
        if (histrotyItems != null) {
            // Parses the whole stored array only to test whether it has any elements.
            return new Gson().fromJson(histrotyItems, List.class).isEmpty();
        }
        return true;
    }

    /**
     * Returns null both when nothing is stored and when the stored string is not a JSON array; the
     * parse error is only printed.
     */
    public static JSONArray getHotWordsItems(Context context) {
        String jsonString = getPreferences(context).getString("hot_words_items", null);

        if (jsonString != null) {
            try {
                return new JSONArray(jsonString);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    public static BankAccount getBankCardInfo(Context context) {
        String jsonString = getPreferences(context).getString("bank_card_info", null);
        // Returns null when no bank card is stored, as the certificate and self-pick getters also
        // do, unlike getAccount and getDock.
        return (jsonString != null) ? new Gson().fromJson(jsonString, BankAccount.class) : null;
    }

    public static CompanyInfo getCertificate(Context context) {
        String jsonString = getPreferences(context).getString("certificate", null);
        return (jsonString != null) ? new Gson().fromJson(jsonString, CompanyInfo.class) : null;
    }

    public static SelfPickInfo getSelfPickInfo(Context context) {
        String jsonString = getPreferences(context).getString("self_pick_info", null);
        return jsonString != null ? new Gson().fromJson(jsonString, SelfPickInfo.class) : null;
    }

    public static String getDocksDump(Context context) {
        return getPreferences(context).getString("docks_dump", null);
    }

    public static String getDistrictsDump(Context context) {
        return getPreferences(context).getString("districts_dump", null);
    }
}
