/*
 * Renders its child conditions as one parenthesised group so nested expressions can sit inside a
 * larger SQL condition. Children are added through addChildren before toString builds the text,
 * and args is passed through to the builder along with the children.
 */
package unnamed;

import cn.hutool.core.util.ArrayUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.db.sql.Condition;
import cn.hutool.db.sql.ConditionBuilder;

import java.util.List;

/**
 * 分组类型表达式实现，将子表达式用括号包起来
 */
public class GroupExpression extends Condition {

    public Condition[] children;

    @Override
    public String toString(List<Object> args) {
        // With no children the group renders as an empty string, not as an empty pair of
        // parentheses.
        if (ArrayUtil.isEmpty(children)) {
            return "";
        }
        return StrUtil.builder()
                .append("(")
                .append(ConditionBuilder.of(children).build(args))
                .append(")")
                .toString();
    }

    public void addChildren(Condition... children) {
        if (this.children == null) {
            this.children = children;
        } else {
            // Later calls append to the existing array, so children keep insertion order; for
            // example, adding two and then one gives three children in that order.
            this.children = ArrayUtil.addAll(new Condition[][]{this.children, children});
        }
    }

}
