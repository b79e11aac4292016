/*
 * Holds one product's payment option. All fields are fixed in the constructor except a selected
 * flag for the picker. getCode joins name and channelId, so channels that share a name stay
 * distinct. For example, name "GOOGLE_PAY" with an empty channelId gives "GOOGLE_PAY:".
 */
package payment;

/** One way to pay for a product: channel key (GOOGLE_PAY, BROWSER, INTENT, WEBVIEW), its server id and price. */
public class ChannelInfo {
    private final String name;
    private final String channelId;
    private final String countryCode;
    private final String currency;
    /**
     * Price is kept as text, with its currency held separately, so no arithmetic is done on it
     * here.
     */
    private final String price;
    private final String iconUrl;
    /**
     * A CharSequence, so styled text is kept as it was passed in.
     */
    private final CharSequence desc;
    private final int rewardCoins;
    private final int rewardDays;
    /**
     * Starts false and is the only field that can change after construction.
     */
    private boolean selected;

    public ChannelInfo(String name, String channelId, String countryCode, String currency, String price,
                       String iconUrl, CharSequence desc, int rewardCoins, int rewardDays) {
        this.name = name;
        this.channelId = channelId;
        this.countryCode = countryCode;
        this.currency = currency;
        this.price = price;
        this.iconUrl = iconUrl;
        this.desc = desc;
        this.rewardCoins = rewardCoins;
        this.rewardDays = rewardDays;
    }

    public String getName() { return name; }

    /** Key stored as the last chosen channel. */
    public String getCode() { return name + ":" + channelId; }

    public String getChannelId() { return channelId; }

    public String getCountryCode() { return countryCode; }

    public String getCurrency() { return currency; }

    public String getPrice() { return price; }

    public String getIconUrl() { return iconUrl; }

    public CharSequence getDesc() { return desc; }

    public int getRewardCoins() { return rewardCoins; }

    public int getRewardDays() { return rewardDays; }

    public boolean isSelected() { return selected; }

    public void setSelected(boolean selected) { this.selected = selected; }
}
