package unnamed;

/**
 * Posted on the event bus when the account's phone has been changed; the screens that show the
 * phone take the new number from it.
 */
public class PhoneChangeEvent {
    public int type;
    public String phone;

    public PhoneChangeEvent(int type, String phone) {
        this.type = type;
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }
}
