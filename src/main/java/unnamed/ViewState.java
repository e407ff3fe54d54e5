/*
 * Holds a flat set of mutable view values: 53 public fields, each paired with exactly one plain
 * getter and one plain setter that read or assign only that field. Because the fields are public,
 * code can bypass the accessors, and no accessor validates, clamps, copies or notifies. Nothing
 * ties the fields together, so the object keeps no invariants of its own; callers decide what the
 * numbers mean and keep related values consistent.
 */
package unnamed;

/**
 * Uses the implicit no-argument constructor, so a new instance starts with every int at 0, every
 * boolean false, and every String and int[] field null until set.
 */
public class ViewState {
    public int selectedIndex;
    public int bias;
    public boolean enabled;
    public int delay;
    public int edge;
    public int frame;
    /**
     * The four int[] fields (grid, keys, values and extras) hold whatever array reference is
     * assigned, including null, and the class never reads their length or elements.
     */
    public int[] grid;
    public int hue;
    public int insertIndex;
    public int lastIndex;
    public int[] keys;
    public int lineCount;
    public int minValue;
    public int maxValue;
    /**
     * label, title, token and url are the only String fields, and each is stored as given, so both
     * empty and null are possible values.
     */
    public String label;
    public int priority;
    public int depth;
    public int rank;
    public int scale;
    public int tension;
    public int unit;
    public int[] values;
    public int weight;
    public int[] extras;
    public int span;
    public int extent;
    public int angle;
    public int alpha;
    public int rowCount;
    public boolean visible;
    public boolean editable;
    public boolean checked;
    public int retryCount;
    public int columnCount;
    public String title;
    public int limit;
    public int total;
    public int offset;
    public int index;
    public int timeout;
    public boolean dirty;
    public boolean loading;
    public int quality;
    public String token;
    public int status;
    public int count;
    public int width;
    public int height;
    public String url;
    public int xOffset;
    public int yOffset;
    public int zoom;
    /**
     * The explicit false is the same default a boolean field gets anyway, so selected starts out
     * like the other booleans.
     */
    public boolean selected = false;

    public int getRowCount() {
        return rowCount;
    }

    /**
     * Setters accept any int, including zero and negatives, and keep it unchanged; for example,
     * setTension(-5) makes getTension() return -5.
     */
    public void setTension(int arg) {
        tension = arg;
    }

    public int getColumnCount() {
        return columnCount;
    }

    public void setVisible(boolean arg) {
        visible = arg;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setSelected(boolean arg) {
        selected = arg;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setQuality(int arg) {
        quality = arg;
    }

    /**
     * Returns null until setTitle, or a direct write to the field, gives title a value.
     */
    public String getTitle() {
        return title;
    }

    public void setRowCount(int arg) {
        rowCount = arg;
    }

    public int getOffset() {
        return offset;
    }

    public void setColumnCount(int arg) {
        columnCount = arg;
    }

    public int getLimit() {
        return limit;
    }

    public void setChecked(boolean arg) {
        checked = arg;
    }

    public int getTotal() {
        return total;
    }

    public void setTimeout(int arg) {
        timeout = arg;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Nothing in this class counts retries; retryCount changes only through this setter or a
     * direct field write.
     */
    public void setRetryCount(int arg) {
        retryCount = arg;
    }

    /**
     * selectedIndex starts at 0 and is never checked against count, lastIndex or any array length
     * in this class.
     */
    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setLoading(boolean arg) {
        loading = arg;
    }

    public int getHeight() {
        return height;
    }

    public void setEditable(boolean arg) {
        editable = arg;
    }

    public String getToken() {
        return token;
    }

    public void setLimit(int arg) {
        limit = arg;
    }

    public int getWidth() {
        return width;
    }

    public void setTitle(String arg) {
        title = arg;
    }

    public int getStatus() {
        return status;
    }

    /**
     * offset, limit and total are independent ints; for example, setOffset(50) while total is 20
     * is stored as is, and getOffset() then returns 50.
     */
    public void setOffset(int arg) {
        offset = arg;
    }

    public int getCount() {
        return count;
    }

    public void setTotal(int arg) {
        total = arg;
    }

    public String getUrl() {
        return url;
    }

    public void setIndex(int arg) {
        index = arg;
    }

    public int getZoom() {
        return zoom;
    }

    public void setSelectedIndex(int arg) {
        selectedIndex = arg;
    }

    public int getXOffset() {
        return xOffset;
    }

    public void setHeight(int arg) {
        height = arg;
    }

    public int getYOffset() {
        return yOffset;
    }

    public void setStatus(int arg) {
        status = arg;
    }

    public int getAngle() {
        return angle;
    }

    public void setToken(String arg) {
        token = arg;
    }

    /**
     * The boolean accessors use a get prefix rather than is, so there is no isEnabled-style method
     * here, and getEnabled simply returns the field.
     */
    public boolean getEnabled() {
        return enabled;
    }

    public void setWidth(int arg) {
        width = arg;
    }

    public boolean getVisible() {
        return visible;
    }

    public void setCount(int arg) {
        count = arg;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setDirty(boolean arg) {
        dirty = arg;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setXOffset(int arg) {
        xOffset = arg;
    }

    public boolean getLoading() {
        return loading;
    }

    public void setUrl(String arg) {
        url = arg;
    }

    public boolean getEditable() {
        return editable;
    }

    public void setZoom(int arg) {
        zoom = arg;
    }

    /**
     * getMinValue and getMaxValue return their fields independently; setting minValue to 10 and
     * maxValue to 3 keeps both numbers exactly as given.
     */
    public int getMinValue() {
        return minValue;
    }

    public boolean getDirty() {
        return dirty;
    }

    public void setYOffset(int arg) {
        yOffset = arg;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMinValue(int arg) {
        minValue = arg;
    }

    public void setAngle(int arg) {
        angle = arg;
    }

    public String getLabel() {
        return label;
    }

    public void setMaxValue(int arg) {
        maxValue = arg;
    }

    public int getDepth() {
        return depth;
    }

    public void setPriority(int arg) {
        priority = arg;
    }

    public int getPriority() {
        return priority;
    }

    public void setLabel(String arg) {
        label = arg;
    }

    public int getRank() {
        return rank;
    }

    public void setDepth(int arg) {
        depth = arg;
    }

    public int getLineCount() {
        return lineCount;
    }

    public void setRank(int arg) {
        rank = arg;
    }

    public int getHue() {
        return hue;
    }

    public void setLineCount(int arg) {
        lineCount = arg;
    }

    /**
     * Returns the stored array itself, so writing keys[0] through the result changes what later
     * getKeys calls and direct field reads see.
     */
    public int[] getKeys() {
        return keys;
    }

    public void setHue(int arg) {
        hue = arg;
    }

    public int getLastIndex() {
        return lastIndex;
    }

    /**
     * Keeps the caller's array reference, so later changes the caller makes to that array show up
     * here; passing null clears keys.
     */
    public void setKeys(int[] arg) {
        keys = arg;
    }

    public int getInsertIndex() {
        return insertIndex;
    }

    public void setLastIndex(int arg) {
        lastIndex = arg;
    }

    public int[] getExtras() {
        return extras;
    }

    public void setInsertIndex(int arg) {
        insertIndex = arg;
    }

    public int getWeight() {
        return weight;
    }

    /**
     * setExtras, setGrid and setValues follow the same rule as setKeys: the array is kept by
     * reference and null is accepted.
     */
    public void setExtras(int[] arg) {
        extras = arg;
    }

    public int getBias() {
        return bias;
    }

    public void setWeight(int arg) {
        weight = arg;
    }

    public int getExtent() {
        return extent;
    }

    public void setEnabled(boolean arg) {
        enabled = arg;
    }

    public int getSpan() {
        return span;
    }

    public void setBias(int arg) {
        bias = arg;
    }

    public int getAlpha() {
        return alpha;
    }

    public void setExtent(int arg) {
        extent = arg;
    }

    public int getEdge() {
        return edge;
    }

    public void setSpan(int arg) {
        span = arg;
    }

    /**
     * Like getKeys, this hands out the stored array itself rather than a copy.
     */
    public int[] getGrid() {
        return grid;
    }

    public void setAlpha(int arg) {
        alpha = arg;
    }

    public int getFrame() {
        return frame;
    }

    public void setEdge(int arg) {
        edge = arg;
    }

    public int getDelay() {
        return delay;
    }

    public void setGrid(int[] arg) {
        grid = arg;
    }

    public int getScale() {
        return scale;
    }

    public void setFrame(int arg) {
        frame = arg;
    }

    public int[] getValues() {
        return values;
    }

    public void setDelay(int arg) {
        delay = arg;
    }

    public int getUnit() {
        return unit;
    }

    public void setScale(int arg) {
        scale = arg;
    }

    public int getTension() {
        return tension;
    }

    public void setValues(int[] arg) {
        values = arg;
    }

    public int getQuality() {
        return quality;
    }

    /**
     * Like every setter here, it returns void, so calls cannot be chained builder-style.
     */
    public void setUnit(int arg) {
        unit = arg;
    }
}
