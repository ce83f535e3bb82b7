/*
 * Keeps accounts, the current login and per-case comments in private SharedPreferences files, each
 * holding one JSON string under the key "data". Accounts sit in "user_list" as a JSON object from
 * username to a Gson-encoded User string. The login file keeps one User snapshot, which
 * getLoginUser resolves back through the account list, so deleting an account also ends its
 * session. Every write reads the whole string, changes it and commits it synchronously.
 */
package com.king.android.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.king.base.BaseApp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Sp {

    /**
     * Adds the two fixed accounts only when they are absent, so calling this on every start
     * neither duplicates nor resets them.
     */
    public static void initUser() {
        if (getUser("13800000001") == null) {
            User user = new User();
            user.setUsername("13800000001");
            user.setPassword("123456");
            saveUser(user);
        }
        if (getUser("13800000002") == null) {
            User user = new User();
            user.setUsername("13800000002");
            user.setPassword("123456");
            saveUser(user);
        }
    }


    /**
     * The username is the key, so saving an existing username overwrites that entry; the value is
     * the User as a JSON string nested in the outer object. Returns false only when the stored
     * text cannot be parsed.
     */
    public static boolean saveUser(User user) {
        SharedPreferences sp = getSP("user_list");
        String userJson = sp.getString("data", "{}");
        Gson gson = new Gson();
        try {
            JSONObject jsonObject = new JSONObject(userJson);
            jsonObject.put(user.getUsername(), gson.toJson(user));
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("data", jsonObject.toString());
            editor.commit();
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static User getUser(String username) {
        SharedPreferences sp = getSP("user_list");
        String userJson = sp.getString("data", "{}");
        Gson gson = new Gson();
        try {
            JSONObject jsonObject = new JSONObject(userJson);
            // A missing username makes getString throw; the catch turns that, or any parse
            // failure, into a null result.
            return gson.fromJson(jsonObject.getString(username), User.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns an empty list when nothing is stored or the stored text is not a JSON object.
     */
    public static List<User> getUsers() {
        SharedPreferences sp = getSP("user_list");
        String userJson = sp.getString("data", "{}");
        Gson gson = new Gson();
        List<User> res = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(userJson);
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String next = iterator.next();
                res.add(gson.fromJson(jsonObject.getString(next), User.class));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return res;
    }

    public static boolean delUser(String username) {
        SharedPreferences sp = getSP("user_list");
        String userJson = sp.getString("data", "{}");
        try {
            JSONObject jsonObject = new JSONObject(userJson);
            // Removing an absent username changes nothing, and the method still returns true.
            jsonObject.remove(username);
            sp.edit().putString("data", jsonObject.toString()).commit();
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void login(User user) {
        SharedPreferences sp = getSP("login_user");
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("data", new Gson().toJson(user));
        editor.commit();
    }

    public static User getLoginUser() {
        SharedPreferences sp = getSP("login_user");
        String dataJson = sp.getString("data", "{}");
        // With no saved login, "{}" parses to a User with a null username, which has no entry, so
        // the empty User below is returned; the same happens once the saved account has been
        // deleted.
        User parserUser = new Gson().fromJson(dataJson, User.class);
        User user = getUser(parserUser.getUsername());
        if (user == null) {
            return new User(); //空用户
        }
        return user;
    }

    /**
     * Logged in means the resolved user has a non-empty username, so an account removed from
     * user_list counts as logged out.
     */
    public static boolean isLogin() {
        User loginUser = getLoginUser();
        if (TextUtils.isEmpty(loginUser.getUsername())) {
            return false;
        }
        return true;
    }

    /**
     * Clears only the session file; the account itself stays in user_list.
     */
    public static void outLogin() {
        SharedPreferences sp = getSP("login_user");
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
    }

    public static SharedPreferences getSP(String name) {
        return BaseApp.app.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getConfig() {
        return getSP("config");
    }


    public static List<Comment> getComments(String caseId) {
        SharedPreferences sp = getSP("comments");
        String s = sp.getString("data", "{}");
        Gson gson = new Gson();
        Map<String, List<Comment>> commentMap = gson.fromJson(s, new TypeToken<Map<String, List<Comment>>>() {
        }.getType());
        // All cases share one JSON map keyed by case id; an unknown id gets a new empty list that
        // is not stored.
        List<Comment> comments = commentMap.get(caseId);
        if (comments == null) return new ArrayList<>();
        return comments;
    }

    public static void saveComment(Comment comment) {
        SharedPreferences sp = getSP("comments");
        String s = sp.getString("data", "{}");
        Gson gson = new Gson();
        Map<String, List<Comment>> commentMap = gson.fromJson(s, new TypeToken<Map<String, List<Comment>>>() {
        }.getType());
        // The comment's own id is the map key, so it must equal the case id later passed to
        // getComments.
        List<Comment> comments = commentMap.get(comment.getId());
        if (comments == null) {
            comments = new ArrayList<>();
        }
        // Inserting at index 0 keeps the newest comment first; the whole map is then serialized
        // and committed again.
        comments.add(0,comment);
        commentMap.put(comment.getId(),comments);
        sp.edit().putString("data", gson.toJson(commentMap)).commit();
    }

}
