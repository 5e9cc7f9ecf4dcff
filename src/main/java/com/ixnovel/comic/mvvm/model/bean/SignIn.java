package com.ixnovel.comic.mvvm.model.bean;

/**
 * Sign-in state from "my/sign_detail" and "my/sign".
 */
public class SignIn {
}
