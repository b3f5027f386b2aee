/*
 * Login result holding the user's id, account and real name, the secretKey, and a nested
 * TokenInfoBean for the token.
 */
package com.alvito.oa.enterprise.data.model;

/**
 * 登录结果：后续请求带上请求头 tokenName: tokenValue；secretKey 用于手机号一键登录。
 */
public class LoginBean {

    private String id;
    private String account;
    private String realName;
    private String secretKey;
    private TokenInfoBean tokenInfo;

    public String getId() {
        return id;
    }

    public String getAccount() {
        return account;
    }

    public String getRealName() {
        return realName;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public TokenInfoBean getTokenInfo() {
        return tokenInfo;
    }

    /**
     * Both the header name and its value come from the response; neither has a setter.
     */
    public static class TokenInfoBean {

        private String tokenName;
        private String tokenValue;

        public String getTokenName() {
            return tokenName;
        }

        public String getTokenValue() {
            return tokenValue;
        }
    }
}
