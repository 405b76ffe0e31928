package welrero.photosuit.armyphotosuit;

/**
 * The ad settings stored under the remote node of the same name. The remote read fills a new
 * instance made with the no-argument constructor, so that constructor leaves every flag off.
 */
public class ArmyPhotoSuitMakerAdClass {
    public boolean isGoogle, isFacebook, isFirst, isSecond, isThird, isBanner, isNative,
            isInterstitial, isSplash;

    public ArmyPhotoSuitMakerAdClass() {
    }

    public ArmyPhotoSuitMakerAdClass(boolean isGoogle, boolean isFacebook, boolean isFirst,
                                     boolean isSecond, boolean isThird, boolean isBanner,
                                     boolean isNative, boolean isInterstitial, boolean isSplash) {
        this.isGoogle = isGoogle;
        this.isFacebook = isFacebook;
        this.isFirst = isFirst;
        this.isSecond = isSecond;
        this.isThird = isThird;
        this.isBanner = isBanner;
        this.isNative = isNative;
        this.isInterstitial = isInterstitial;
        this.isSplash = isSplash;
    }
}
