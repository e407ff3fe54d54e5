/*
 * Plain mutable set of five boolean flags, each with a getter and a setter. A new instance starts
 * enabled, with selected, loading, visible and finished all false. The flags are independent:
 * setting one never changes another, and no checks are made on any combination.
 */
package unnamed;

public class ToggleState {

    public boolean enabled = true;

    public boolean selected = false;

    public boolean loading = false;

    public boolean visible = false;

    public boolean finished = false;

    public ToggleState() {

    }

    public boolean getEnabled() {
        return enabled;
    }

    public boolean getVisible() {
        return visible;
    }

    public boolean getSelected() {
        return selected;
    }

    public boolean getLoading() {
        return loading;
    }

    public  void setEnabled(boolean enabled){
        this.enabled=enabled;
    }


    public  void setVisible(boolean visible){
        this.visible=visible;
    }


    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean getFinished() {
        return finished;
    }

    public void setLoading(boolean loading){
        this.loading=loading;
    }

    public void setFinished(boolean finished){
        this.finished=finished;
    }
}
