/*
 * Represents an ATTENDEE property: a calendar user address value plus up to seven optional
 * parameters that describe the attendee. The nested factory has the inherited build turn the raw
 * text into the property, then moves each typed parameter out of the parsed set and onto the
 * matching field. On output, printParametersToICal writes the inherited parameters first and then
 * these seven. Getters and setters read and write the fields directly.
 */
package net.cp.ical4j.property;

import java.io.PrintWriter;

import net.cp.ical4j.CalendarParserContext;
import net.cp.ical4j.parameter.CalendarUserType;
import net.cp.ical4j.parameter.Delegatees;
import net.cp.ical4j.parameter.Delegators;
import net.cp.ical4j.parameter.GroupOrListMembership;
import net.cp.ical4j.parameter.ParticipationRole;
import net.cp.ical4j.parameter.ParticipationStatus;
import net.cp.ical4j.parameter.RSVPExpectation;
import net.cp.ical4j.value.CalendarUserAddressValue;

/**
 * Defines an Attendee property.
 */
public final class Attendee extends SingleValueCalendarUserAddressProperty {

	private static final String NAME = "ATTENDEE";

	public static final class Factory extends SingleValueCalendarUserAddressProperty.Factory {

		@Override
		public String getName() {
			return NAME;
		}

		@Override
		protected Property build(Parameters parameters, String value, CalendarParserContext parserContext) {
			// The cast succeeds only if the inherited build returns the object made by the
			// one-argument build at the bottom of this factory, which always creates an Attendee.
			final Attendee attendee = (Attendee) super.build(parameters, value, parserContext);
			// Each parameter class is removed from the parsed parameters and passed straight to
			// its setter; the setters store whatever comes back, null included, without any check.
			attendee.setCalendarUserType((CalendarUserType) parameters.removeRegularParameter(CalendarUserType.class));
			attendee.setGroupOrListMembership((GroupOrListMembership) parameters.removeRegularParameter(GroupOrListMembership.class));
			attendee.setParticipationRole((ParticipationRole) parameters.removeRegularParameter(ParticipationRole.class));
			attendee.setParticipationStatus((ParticipationStatus) parameters.removeRegularParameter(ParticipationStatus.class));
			attendee.setRSVPExpectation((RSVPExpectation) parameters.removeRegularParameter(RSVPExpectation.class));
			attendee.setDelegatees((Delegatees) parameters.removeRegularParameter(Delegatees.class));
			attendee.setDelegators((Delegators) parameters.removeRegularParameter(Delegators.class));
			return attendee;
		}

		@Override
		protected SingleValueCalendarUserAddressProperty build(CalendarUserAddressValue calendarUserAddress) {
			// Creates the concrete Attendee for an address value; the cast in the build above
			// depends on this method returning an Attendee.
			return new Attendee(calendarUserAddress);
		}
	}

	/**
	 * Optional parameter fields: each starts null, is filled by the factory or a setter, and is
	 * written out by printParametersToICal.
	 */
	private CalendarUserType calendarUserType = null;

	private GroupOrListMembership groupOrListMembership = null;

	private ParticipationRole participationRole = null;

	private ParticipationStatus participationStatus = null;

	private RSVPExpectation rsvpExpectation = null;

	private Delegatees delegatees = null;

	private Delegators delegators = null;

	/**
	 * @param value the value for this Attendee.
	 */
	public Attendee(CalendarUserAddressValue value) {
		// The address value is handed to the superclass, which handles it as the property's single
		// value.
		super(value);
	}

	/**
	 * @return the calendar user type.
	 */
	public CalendarUserType getCalendarUserType() {
		return calendarUserType;
	}
	
	/**
	 * @return the delegatees
	 */
	public Delegatees getDelegatees() {
		return delegatees;
	}
	
	/**
	 * @return the delegators
	 */
	public Delegators getDelegators() {
		return delegators;
	}
	
	/**
	 * @return the group or list membership.
	 */
	public GroupOrListMembership getGroupOrListMembership() {
		return groupOrListMembership;
	}
	
	/**
	 * @return the participation role
	 */
	public ParticipationRole getParticipationRole() {
		return participationRole;
	}
	
	/**
	 * @return the participation status
	 */
	public ParticipationStatus getParticipationStatus() {
		return participationStatus;
	}
	
	/**
	 * @return the rsvpExpectation
	 */
	public RSVPExpectation getRSVPExpectation() {
		return rsvpExpectation;
	}
	
	/**
	 * @param cutype
	 *            The cutype to set.
	 */
	public void setCalendarUserType(final CalendarUserType cutype) {
		// Like the other setters here, this assigns directly with no validation, so passing null
		// sets the field back to null.
		this.calendarUserType = cutype;
	}
	
	/**
	 * @param delegatees
	 *            The delegatees to set.
	 */
	public void setDelegatees(Delegatees delegatees) {
		this.delegatees = delegatees;
	}
	
	/**
	 * @param delegators
	 *            The delegators to set.
	 */
	public void setDelegators(Delegators delegators) {
		this.delegators = delegators;
	}

	/**
	 * @param groupOrListMembership
	 *            the CUA of the group or list that this attendee belongs to
	 */
	public void setGroupOrListMembership(
			final GroupOrListMembership groupOrListMembership) {
		this.groupOrListMembership = groupOrListMembership;
	}
	
	/**
	 * @param role
	 *            The role to set.
	 */
	public void setParticipationRole(final ParticipationRole role) {
		this.participationRole = role;
	}

	/**
	 * @param status
	 *            The participation status to set.
	 */
	public void setParticipationStatus(final ParticipationStatus status) {
		this.participationStatus = status;
	}

	/**
	 * @param rsvpExpectation
	 *            The rsvpExpectation to set.
	 */
	public void setRSVPExpectation(final RSVPExpectation rsvpExpectation) {
		this.rsvpExpectation = rsvpExpectation;
	}
	
	@Override
	public String getName() {
		return NAME;
	}

	@Override
	protected void printParametersToICal(PrintWriter pw) {
		// Inherited parameters are printed first, then the seven attendee parameters in this fixed
		// order: user type, membership, role, status, RSVP expectation, delegatees, delegators.
		super.printParametersToICal(pw);
		super.printParameterToICal(calendarUserType, pw);
		super.printParameterToICal(groupOrListMembership, pw);
		super.printParameterToICal(participationRole, pw);
		super.printParameterToICal(participationStatus, pw);
		super.printParameterToICal(rsvpExpectation, pw);
		super.printParameterToICal(delegatees, pw);
		super.printParameterToICal(delegators, pw);
	}
}
