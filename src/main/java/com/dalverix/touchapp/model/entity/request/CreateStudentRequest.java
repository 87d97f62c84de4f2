package com.dalverix.touchapp.model.entity.request;

import com.dalverix.touchapp.model.entity.student.ParentsDetail;
import com.dalverix.touchapp.model.entity.student.StudentDetail;
import com.dalverix.touchapp.util.StringUtils;

import java.io.Serializable;

/**
 * Carries the fields for creating a student. The setters for first name, last name, email, contact
 * and rollNo trim their argument, so a null argument throws NullPointerException. The other string
 * setters store the value as given.
 */
@SuppressWarnings("serial")
public class CreateStudentRequest implements Serializable {

	/**
	 * The student text fields start null and stay null until a setter or setStudentDetail fills
	 * them.
	 */
	private String studentFirstName=null;
	private String studentLastName=null;
	private String studentEmail=null;
	private String studentContact=null;
	private String verificationStatus=null;
	private String registrationNo;
	private String strdateofbirth;
	
	/**
	 * These int ids read 0 when never set. divisionId and studentId are Integer, so they can stay
	 * null instead.
	 */
	private int organizationId;
	private int studentLevelId;
	private int currentAcademicYearId;
	private Integer divisionId;
	private String rollNo;
	/**
	 * Defaults to "TEACHER" unless setRequestedBy replaces it.
	 */
	private String requestedBy="TEACHER";
	private Integer studentId;
	private String gender;
	/**
	 * Held apart from strdateofbirth. Nothing in this class keeps the two in step.
	 */
	private Long dateOfBirth=null;
	/**
	 * @return the studentId
	 */
	public Integer getStudentId() {
		return studentId;
	}

	/**
	 * @param studentId the studentId to set
	 */
	public void setStudentId(Integer studentId) {
		this.studentId = studentId;
	}

	private int createdBy;
	
	private ParentsDetail parentDetailList ;
	private StudentDetail studentDetail;

	
	/**
	 * @return the organizationId
	 */
	public int getOrganizationId() {
		return organizationId;
	}

	/**
	 * @param organizationId the organizationId to set
	 */
	public void setOrganizationId(int organizationId) {
		this.organizationId = organizationId;
	}

	/**
	 * @return the studentFirstName
	 */
	public String getStudentFirstName() {
		return studentFirstName;
	}

	/**
	 * @param studentFirstName the studentFirstName to set
	 */
	public void setStudentFirstName(String studentFirstName) {
		this.studentFirstName = studentFirstName.trim();
	}

	/**
	 * @return the studentLastName
	 */
	public String getStudentLastName() {
		return studentLastName;
	}

	/**
	 * @param studentLastName the studentLastName to set
	 */
	public void setStudentLastName(String studentLastName) {
		this.studentLastName = studentLastName.trim();
	}

	/**
	 * @return the studentEmail
	 */
	public String getStudentEmail() {
		return studentEmail;
	}

	/**
	 * @param studentEmail the studentEmail to set
	 */
	public void setStudentEmail(String studentEmail) {
		this.studentEmail = studentEmail.trim();
	}

	/**
	 * @return the studentContact
	 */
	public String getStudentContact() {
		return studentContact;
	}

	/**
	 * @param studentContact the studentContact to set
	 */
	public void setStudentContact(String studentContact) {
		this.studentContact = studentContact.trim();
	}

	/**
	 * @return the studentLevelId
	 */
	public int getStudentLevelId() {
		return studentLevelId;
	}

	/**
	 * @param studentLevelId the studentLevelId to set
	 */
	public void setStudentLevelId(int studentLevelId) {
		this.studentLevelId = studentLevelId;
	}

	/**
	 * @return the verificationStatus
	 */
	public String getVerificationStatus() {
		return verificationStatus;
	}

	/**
	 * @param verificationStatus the verificationStatus to set
	 */
	public void setVerificationStatus(String verificationStatus) {
		this.verificationStatus = verificationStatus;
	}

	/**
	 * @return the registrationNo
	 */
	public String getRegistrationNo() {
		return registrationNo;
	}

	/**
	 * @param registrationNo the registrationNo to set
	 */
	public void setRegistrationNo(String registrationNo) {
		this.registrationNo = registrationNo;
	}

	/**
	 * @return the strdateofbirth
	 */
	public String getStrdateofbirth() {
		return strdateofbirth;
	}

	/**
	 * @param strdateofbirth the strdateofbirth to set
	 */
	public void setStrdateofbirth(String strdateofbirth) {
		this.strdateofbirth = strdateofbirth;
	}


	/**
	 * @return the createdBy
	 */
	public int getCreatedBy() {
		return createdBy;
	}

	/**
	 * @param createdBy the createdBy to set
	 */
	public void setCreatedBy(int createdBy) {
		this.createdBy = createdBy;
	}

	/**
	 * @return the rollNo
	 */
	public String getRollNo() {
		return rollNo;
	}

	/**
	 * @param rollNo the rollNo to set
	 */
	public void setRollNo(String rollNo) {
		this.rollNo = rollNo.trim();
	}

	/**
	 * @return the parentDetailList
	 */
	public ParentsDetail getParentDetailList() {
		return parentDetailList;
	}

	/**
	 * @param parentDetailList the parentDetailList to set
	 */
	public void setParentDetailList(ParentsDetail parentDetailList) {
		this.parentDetailList = parentDetailList;
	}

	/**
	 * @return the studentDetail
	 */
	public StudentDetail getStudentDetail() {
		return studentDetail;
	}

	/**
	 * @param studentDetail the studentDetail to set
	 */
	public void setStudentDetail(StudentDetail studentDetail) {
		// studentDetail must not be null, since it is read straight away. A value that
		// StringUtils.isBlank accepts leaves the matching field unchanged rather than clearing it.
		// The copies go through the setters, so names, contact and email are trimmed, while
		// registrationNo is stored as given.
		this.studentDetail = studentDetail;
		if(!StringUtils.isBlank(studentDetail.getStudentFirstName())){
			setStudentFirstName(studentDetail.getStudentFirstName());
		}
		if(!StringUtils.isBlank(studentDetail.getStudentLastName())){
			setStudentLastName(studentDetail.getStudentLastName());
		}
		if(!StringUtils.isBlank(studentDetail.getStudentContact())){
			setStudentContact(studentDetail.getStudentContact());
		}
		if(!StringUtils.isBlank(studentDetail.getStudentEmail())){
			setStudentEmail(studentDetail.getStudentEmail());
		}
		if(!StringUtils.isBlank(studentDetail.getRegistrationNo())){
			setRegistrationNo(studentDetail.getRegistrationNo());
		}
		// This always replaces parentDetailList, so a value set earlier through
		// setParentDetailList is lost. To keep your own value, call setParentDetailList after this
		// method.
		parentDetailList = new ParentsDetail(studentDetail);
	}

	/**
	 * @return the divisionId
	 */
	public Integer getDivisionId() {
		return divisionId;
	}

	/**
	 * @param divisionId the divisionId to set
	 */
	public void setDivisionId(Integer divisionId) {
		this.divisionId = divisionId;
	}

	/**
	 * @return the requestedBy
	 */
	public String getRequestedBy() {
		return requestedBy;
	}

	/**
	 * @param requestedBy the requestedBy to set
	 */
	public void setRequestedBy(String requestedBy) {
		this.requestedBy = requestedBy;
	}

	/**
	 * @return the gender
	 */
	public String getGender() {
		return gender;
	}

	/**
	 * @param gender the gender to set
	 */
	public void setGender(String gender) {
		this.gender = gender;
	}

	/**
	 * @return the currentAcademicYearId
	 */
	public int getCurrentAcademicYearId() {
		return currentAcademicYearId;
	}

	/**
	 * @param currentAcademicYearId the currentAcademicYearId to set
	 */
	public void setCurrentAcademicYearId(int currentAcademicYearId) {
		this.currentAcademicYearId = currentAcademicYearId;
	}

	/**
	 * @return the dateOfBirth
	 */
	public Long getDateOfBirth() {
		return dateOfBirth;
	}

	/**
	 * @param dateOfBirth the dateOfBirth to set
	 */
	public void setDateOfBirth(Long dateOfBirth) {
		this.dateOfBirth = dateOfBirth;
	}
	
	
}
