/*
 * Maps the RELTYPE parameter text to PARENT, CHILD or SIBLING when it matches one of them ignoring
 * case, and otherwise keeps the text in a fresh instance. The Factory parses only the first raw
 * value.
 */
package net.cp.ical4j.parameter;

import net.cp.ical4j.CalendarParserContext;

/**
 * This class models the RelationshipType iCalendar parameter.
 */
public final class RelationshipType extends SingleValueStringParameter {
    public static final class Factory extends ICalParameterFactory {
        @Override
        public String getName() {
            return NAME;
        }


        @Override
        public Parameter build(String[] values, CalendarParserContext parserContext) {
            return RelationshipType.parse(values[0]);
        }
    }


    private static final String NAME = "RELTYPE";


    public static final RelationshipType PARENT = new RelationshipType("PARENT");


    public static final RelationshipType CHILD = new RelationshipType("CHILD");


    public static final RelationshipType SIBLING = new RelationshipType("SIBLING");


    /**
     * @param value
     *            The value.
     * @return The parsed RelationshipType.
     */
    public static RelationshipType parse(String value) {
        String valueUC = value.toUpperCase();
        // Tests the three known values in order: "child" returns the shared CHILD, while "X-PEER"
        // becomes new RelationshipType("X-PEER") with its original case. For that instance
        // isParent, isChild and isSibling all return false.
        return valueUC.equals(PARENT.getValue()) ? PARENT : valueUC.equals(CHILD.getValue()) ? CHILD : valueUC
                .equals(SIBLING.getValue()) ? SIBLING : new RelationshipType(value);
    }


    private RelationshipType(String value) {
        super(value);
    }


    /**
     * An identity test, so only the shared constant returned by parse matches.
     */
    public boolean isParent() {
        return this == PARENT;
    }


    public boolean isChild() {
        return this == CHILD;
    }


    public boolean isSibling() {
        return this == SIBLING;
    }


    /**
     * @see net.cp.ical4j.parameter.Parameter#getName()
     */
    @Override    
    public String getName() {
        return NAME;
    }
}
