/*
 * Shared base for event and to-do components. It holds duration, geographic position, location and
 * priority, plus repeated RESOURCES properties and nested alarms. Its Factory fills these fields
 * by removing the matching entries from the parsed Properties and Components. printInternalsToICal
 * writes them after the superclass output. Subclass factories call this build first and then add
 * their own fields; Event.Factory, for example, checks for a duration conflict only after this
 * build has set the duration.
 */
package net.cp.ical4j.component;

import java.io.PrintWriter;
import java.util.Collection;
import java.util.Iterator;

import net.cp.ical4j.CalendarParserContext;
import net.cp.ical4j.ToolBox;
import net.cp.ical4j.property.Duration;
import net.cp.ical4j.property.GeographicPosition;
import net.cp.ical4j.property.Location;
import net.cp.ical4j.property.Priority;

import net.cp.ical4j.property.Resources;

public abstract class EventToDoComponentSupport extends EventToDoJournalComponentSupport {

    /**
     * Starts as null. ToolBox.add returns the collection to keep, so every add must store that
     * result back into this field.
     */
    public Collection alarmComponents = null;
    private Collection resourcesProperties = null;

    private Duration duration = null;
    private GeographicPosition geographicPosition = null;
    private Location location = null;
    private Priority priority = null;

    public void addAlarm(final Alarm alarm) {
        alarmComponents = ToolBox.add(alarmComponents, alarm);
    }

    /**
     * @return all alarm components
     */
    public Iterator getAllAlarms() {
        return ToolBox.getIterator(alarmComponents);
    }

    /**
     * @return the number of alarm components
     */
    public int getNumberOfAlarms() {
        return ToolBox.getSize(alarmComponents);
    }

    /**
     * Removes all the alarm components
     */
    public void removeAllAlarms() {
        // ToolBox.clear receives the field as it is, which is still null if no alarm was ever
        // added, and the field itself is not reset.
        ToolBox.clear(alarmComponents);
    }

    /**
     * Get the duration.
     */
    public Duration getDuration() {
        return duration;
    }

    /**
     * Get the geographic position.
     */
    public GeographicPosition getGeographicPosition() {
        return geographicPosition;
    }

    /**
     * Get the location.
     */
    public Location getLocation() {
        return location;
    }

    /**
     * Get the priority.
     */
    public Priority getPriority() {
        return priority;
    }

    /**
     * Plain store. Event overrides this to also clear its date-time end, and Event.setDateTimeEnd
     * calls back here with null to drop any duration.
     */
    public void setDuration(Duration duration) {
        this.duration = duration;
    }

    public void setGeographicPosition(GeographicPosition position) {
        this.geographicPosition = position;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setPriority(Priority priority) {
        this.priority = priority;
    }


    public void addResources(final Resources resources) {
        resourcesProperties = ToolBox.add(resourcesProperties, resources);
    }

    /**
     * @return all resources properties
     */
    public Iterator getAllResources() {
        return ToolBox.getIterator(resourcesProperties);
    }

    /**
     * @return the number of resources properties
     */
    public int getNumberOfResources() {
        return ToolBox.getSize(resourcesProperties);
    }

    /**
     * Removes all the resources properties
     */
    public void removeAllResources() {
        ToolBox.clear(resourcesProperties);
    }

    /**
     * Output order is: superclass internals, then duration, geographic position, location,
     * priority, every RESOURCES property, and finally the nested alarms.
     */
    protected void printInternalsToICal(PrintWriter stream) {
        super.printInternalsToICal(stream);

        super.printToICal(duration, stream);
        super.printToICal(geographicPosition, stream);
        super.printToICal(location, stream);
        super.printToICal(priority, stream);
        super.printToICal(resourcesProperties, stream);
        super.printToICal(alarmComponents, stream);
    }

    public static abstract class Factory extends EventToDoJournalComponentSupport.Factory {
        public Factory() {
        }

        /**
         * Casts the result of the superclass build, so the concrete factory's component must be an
         * EventToDoComponentSupport. Event.Factory relies on the duration being set here before it
         * reads getDuration to reject a DTEND alongside it.
         */
        protected Component build(Properties properties, Components components, CalendarParserContext parserContext) {
            EventToDoComponentSupport component = (EventToDoComponentSupport) super.build(properties, components, parserContext);

            component.setDuration((Duration) properties.removeSingleProperty(Duration.class));
            component.setGeographicPosition((GeographicPosition) properties.removeSingleProperty(GeographicPosition.class));
            component.setLocation((Location) properties.removeSingleProperty(Location.class));
            component.setPriority((Priority) properties.removeSingleProperty(Priority.class));

            {
                // Every RESOURCES property is moved onto the component in iterator order, and
                // removing them leaves none for later readers.
                Iterator iterator = properties.removeProperties(Resources.class);

                while (iterator.hasNext()) {
                    component.addResources((Resources) iterator.next());
                }
            }

            {
                // Alarms are matched by exact class and taken out of the holder, so nested alarms
                // end up on this component and not on any other.
                Iterator iterator = components.removeComponents(Alarm.class);

                while (iterator.hasNext()) {
                    component.addAlarm((Alarm) iterator.next());
                }
            }
            return component;
        }
    }
}
