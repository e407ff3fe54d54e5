package unnamed;

/**
 * A row of the letter index list: its id, its title and the letter it is sorted under.
 */
public class LetterItem {
    public int id;
    public String title;
    public String sortLetter;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSortLetter() {
        return sortLetter;
    }
}
