/*
 * Boxes an int that can be changed in place and shared by reference.
 */
package unnamed;

public class MutableInt {
    public int value;

    public MutableInt(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value){
        this.value = value;
    }
}
