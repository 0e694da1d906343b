/*
 * Represents a component named by an XName that must be given at construction; getName returns
 * that XName as a string.
 */
package net.cp.ical4j.component;

import net.cp.ical4j.XName;

/**
 * A component whose name is an extension (X-) name.
 */
public class XComponent
    extends Component
{
    private final XName xname;

    public XComponent(XName xname)
    {
        // Rejected here so that getName can call toString without a null check.
        if(xname == null)
            throw new NullPointerException("XName cannot be null.");

        this.xname = xname;
    }

    public XName getXName()
    {
        return xname;
    }

    public String getName()
    {
        return xname.toString();
    }
}
