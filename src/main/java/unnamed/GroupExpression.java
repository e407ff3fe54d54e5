package unnamed;

import cn.hutool.core.util.ArrayUtil;

import java.util.List;

/**
 * 分组类型表达式实现，将子表达式用括号包起来
 */
public class GroupExpression extends Expression {

    public Expression[] children;

    @Override
    public String evaluate(List<Object> args) {
        // Null or empty children render as an empty string, without parentheses.
        if (ArrayUtil.isEmpty(children)) {
            return "";
        }
        return Strings.builder()
                .append("(")
                .append(ExpressionUtils.combine(children).render(args))
                .append(")")
                .toString();
    }

    public void addChildren(Expression... children) {
        if (this.children == null) {
            // The first call keeps the passed array itself. Later calls append the new children
            // after the existing ones.
            this.children = children;
        } else {
            this.children = ArrayUtil.concat(new Expression[][]{this.children, children});
        }
    }

}
