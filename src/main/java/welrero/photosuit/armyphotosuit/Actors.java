package welrero.photosuit.armyphotosuit;

/**
 * One app of the server's list: its name, store link, place in the order and icon address.
 */
public class Actors {
    private String name, link, arrangeid, image;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getlink() {
        return link;
    }

    public void setlink(String link) {
        this.link = link;
    }

    public void setarrangeid(String arrangeid) {
        this.arrangeid = arrangeid;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
