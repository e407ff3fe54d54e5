/*
 * Mutable holder for three strings, reachable through public fields and through getters and
 * setters that do nothing else.
 */
package unnamed;

public class StringTriple {
    public String first;
    public String second;
    public String third;

    public String getThird() {
        return third;
    }

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }

    public void setThird(String third) {
        this.third = third;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public void setSecond(String second) {
        this.second = second;
    }
}
