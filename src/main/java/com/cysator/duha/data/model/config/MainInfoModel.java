/*
 * Bundles the settings and state sent after login into one object: support contacts, tabs for each
 * language, the user's account, prompt and SDK configs, payment and country flags, gift groups and
 * a tag list. Every field starts null or false until the parser or a setter fills it, so readers
 * must check the nested objects before they use them.
 */
package com.cysator.duha.data.model.config;

import com.cysator.duha.data.model.account.UserAccount;
import com.cysator.duha.data.model.chat.PropCategory;
import java.util.List;

/** Everything the app loads after login. */
public class MainInfoModel {
    private SupportConfig supportConfig;
    /**
     * One LanguageInfoModel per language, each with its own tab list.
     */
    private List<LanguageInfoModel> languageInfo;
    private UserAccount userAccount;
    private PromptConfig promptConfig;
    /**
     * Public, like thirdPartyPayment, so it can be read without its accessor.
     */
    public SdkConfig sdkConfig;
    public boolean thirdPartyPayment;
    private boolean countryMode;
    /**
     * Gift groups, each a PropCategory holding its VPBProp items.
     */
    private List<PropCategory> propCategories;
    private List<String> tagList;

    public SupportConfig getSupportConfig() { return supportConfig; }
    public void setSupportConfig(SupportConfig supportConfig) { this.supportConfig = supportConfig; }
    public List<LanguageInfoModel> getLanguageInfo() { return languageInfo; }
    public void setLanguageInfo(List<LanguageInfoModel> languageInfo) { this.languageInfo = languageInfo; }
    public UserAccount getUserAccount() { return userAccount; }
    public void setUserAccount(UserAccount userAccount) { this.userAccount = userAccount; }
    public PromptConfig getPromptConfig() { return promptConfig; }
    public void setPromptConfig(PromptConfig promptConfig) { this.promptConfig = promptConfig; }
    public SdkConfig getSdkConfig() { return sdkConfig; }
    public void setSdkConfig(SdkConfig sdkConfig) { this.sdkConfig = sdkConfig; }
    public boolean isThirdPartyPayment() { return thirdPartyPayment; }
    public void setThirdPartyPayment(boolean thirdPartyPayment) { this.thirdPartyPayment = thirdPartyPayment; }
    public boolean isCountryMode() { return countryMode; }
    public void setCountryMode(boolean countryMode) { this.countryMode = countryMode; }
    public List<PropCategory> getPropCategories() { return propCategories; }
    public void setPropCategories(List<PropCategory> propCategories) { this.propCategories = propCategories; }
    public List<String> getTagList() { return tagList; }
    public void setTagList(List<String> tagList) { this.tagList = tagList; }

    /** The support contacts. */
    public static class SupportConfig {
        /**
         * The uid of the official account; it is null until set.
         */
        private String officialUid;

        public String getOfficialUid() { return officialUid; }
        public void setOfficialUid(String officialUid) { this.officialUid = officialUid; }
    }
}
