/*
 * Carries one member profile: ID, name, mobile, money totals as Strings, images, nickname, gender,
 * birthday, a Drawable user_head and a consume list of Consum rows. Three constructors fill
 * different subsets. The empty one leaves everything unset, and the two four-argument ones differ
 * in taking either an avatar String or a user_head Drawable. The class does no checks, and every
 * getter returns the field as stored.
 */
package com.bribetix.windows.domain;

import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * JsonUtils.toJson builds this with the four-argument constructor and Gson writes only its
 * non-null fields plus gender.
 */
public class VIPObject {

    private String id;
    private String name;
    private String mobile;
    /**
     * Money values such as balance and the totals are Strings, so sums or comparisons need parsing
     * by the caller.
     */
    private String balance;// 余额
    private String logo;
    private String bind;
    private String total_deposit;// 总充值
    private String image;
    private String total_save;// 总节省
    private String total_consume;// 总消费
    private String sid;
    private String nickname;
    /**
     * Being an int, gender defaults to 0 and can never be null, unlike every other scalar field
     * here.
     */
    private int gender;
    /**
     * user_head holds a loaded Android Drawable, not a path; only the Drawable constructor and
     * setUser_head fill it.
     */
    private Drawable user_head;
    /**
     * avatar is set only by the String-avatar constructor or setAvatar; the Drawable constructor
     * leaves it null.
     */
    private String avatar;

    /**
     * birthday is a String with no format check in this class.
     */
    private String birthday;

    /**
     * Leaves every field null or 0, for setter-based filling or reflective creation such as
     * Gson's.
     */
    public VIPObject() {
        super();
    }

    /**
     * Leaves user_head null; this is the constructor JsonUtils.toJson uses.
     */
    public VIPObject(String nickname, String avatar, int gender, String birthday) {
        super();
        this.nickname = nickname;
        this.avatar = avatar;
        this.gender = gender;
        this.birthday = birthday;
    }

    /**
     * Takes a Drawable in place of an avatar String, so avatar stays null; note that avatar is the
     * second argument of the other constructor, while here gender is.
     */
    public VIPObject(String nickname, int gender, String birthday,
                     Drawable user_head) {
        super();
        this.nickname = nickname;
        this.gender = gender;
        this.birthday = birthday;
        this.user_head = user_head;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBalance() {
        return balance;
    }

    public String getBind() {
        return bind;
    }

    public String getBirthday() {
        return birthday;
    }

    /**
     * consume is an ordinary instance field even though it is declared among the getters; it stays
     * null until setConsume.
     */
    private List<Consum> consume;
    public List<Consum> getConsume() {
        return consume;
    }

    public int getGender() {
        return gender;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getLogo() {
        return logo;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSid() {
        return sid;
    }

    public String getTotal_consume() {
        return total_consume;
    }

    public String getTotal_deposit() {
        return total_deposit;
    }

    public String getTotal_save() {
        return total_save;
    }

    public Drawable getUser_head() {
        return user_head;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setBind(String bind) {
        this.bind = bind;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getConsume.
     */
    public void setConsume(List<Consum> consume) {
        this.consume = consume;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setTotal_consume(String total_consume) {
        this.total_consume = total_consume;
    }

    public void setTotal_deposit(String total_deposit) {
        this.total_deposit = total_deposit;
    }

    public void setTotal_save(String total_save) {
        this.total_save = total_save;
    }

    public void setUser_head(Drawable user_head) {
        this.user_head = user_head;
    }
}
