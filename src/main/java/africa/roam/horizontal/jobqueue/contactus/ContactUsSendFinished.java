/*
 * Empty event posted by ContactUsSend after the form has been sent successfully.
 */
package africa.roam.horizontal.jobqueue.contactus;

public class ContactUsSendFinished {
}
