/*
 * Carries a record of text fields plus two int ids, with one plain getter and setter per field and
 * no other behaviour. The field names match the keys in the sample listing at the top of the
 * class, where applyId and id show 0 and the rest show string. Nothing checks or links the fields:
 * each setter overwrites only its own field, and each getter returns it as stored.
 */
package com.renvonor.newseller.modules.storeservice.model;

/***
 * 入驻驿站信息
 */
public class JrzcBean {

    /**
     * applyId : 0
     * contractProve : string
     * idcardImages : string
     * businessProve : string
     * businessImages : string
     * assetsProve : string
     * doortopImages : string
     * storeImages : string
     * addressContract : string
     * marriageProve : string
     * emergencyContact : string
     * emergencyPhone : string
     * emergencyRelation : string
     * emergencyContactSecond : string
     * emergencyPhoneSecond : string
     * emergencyRelationSecond : string
     * address : string
     * placeContract : string
     * phoneNum : string
     * useInfo : string
     * personIdcard : string
     * id : 0
     */

    private int applyId;
    /**
     * Every String field starts as null and stays null until its setter runs; no setter trims,
     * validates or rejects null or empty text.
     */
    private String contractProve;
    /**
     * The image-named fields are plain Strings like the rest; this class does not parse, split or
     * load their contents.
     */
    private String idcardImages;
    private String businessProve;
    private String businessImages;
    private String assetsProve;
    private String doortopImages;
    private String storeImages;
    private String addressContract;
    private String marriageProve;
    /**
     * The emergency fields come in two parallel sets of contact, phone and relation, the second
     * set marked by the Second suffix; nothing here ties the two sets together or requires the
     * second one to be filled.
     */
    private String emergencyContact;
    private String emergencyPhone;
    private String emergencyRelation;
    private String emergencyContactSecond;
    private String emergencyPhoneSecond;
    private String emergencyRelationSecond;
    private String address;
    private String placeContract;
    private String phoneNum;
    private String useInfo;
    private String personIdcard;
    /**
     * id and applyId are separate ints and both default to 0, so a 0 cannot be told apart from a
     * value that was never set.
     */
    private int id;
    /**
     * Getters hand back the stored value itself and setters store the given value, so a caller
     * always reads exactly what was last set.
     */
    public int getApplyId() {
        return applyId;
    }

    public void setApplyId(int applyId) {
        this.applyId = applyId;
    }

    public String getContractProve() {
        return contractProve;
    }

    public void setContractProve(String contractProve) {
        this.contractProve = contractProve;
    }

    public String getIdcardImages() {
        return idcardImages;
    }

    public void setIdcardImages(String idcardImages) {
        this.idcardImages = idcardImages;
    }

    public String getBusinessProve() {
        return businessProve;
    }

    public void setBusinessProve(String businessProve) {
        this.businessProve = businessProve;
    }

    public String getBusinessImages() {
        return businessImages;
    }

    public void setBusinessImages(String businessImages) {
        this.businessImages = businessImages;
    }

    public String getAssetsProve() {
        return assetsProve;
    }

    public void setAssetsProve(String assetsProve) {
        this.assetsProve = assetsProve;
    }

    public String getDoortopImages() {
        return doortopImages;
    }

    public void setDoortopImages(String doortopImages) {
        this.doortopImages = doortopImages;
    }

    public String getStoreImages() {
        return storeImages;
    }

    public void setStoreImages(String storeImages) {
        this.storeImages = storeImages;
    }

    public String getAddressContract() {
        return addressContract;
    }

    public void setAddressContract(String addressContract) {
        this.addressContract = addressContract;
    }

    public String getMarriageProve() {
        return marriageProve;
    }

    public void setMarriageProve(String marriageProve) {
        this.marriageProve = marriageProve;
    }

    public String getEmergencyContact() {
        return emergencyContact;
    }

    public void setEmergencyContact(String emergencyContact) {
        this.emergencyContact = emergencyContact;
    }

    public String getEmergencyPhone() {
        return emergencyPhone;
    }

    public void setEmergencyPhone(String emergencyPhone) {
        this.emergencyPhone = emergencyPhone;
    }

    public String getEmergencyRelation() {
        return emergencyRelation;
    }

    public void setEmergencyRelation(String emergencyRelation) {
        this.emergencyRelation = emergencyRelation;
    }

    public String getEmergencyContactSecond() {
        return emergencyContactSecond;
    }

    public void setEmergencyContactSecond(String emergencyContactSecond) {
        this.emergencyContactSecond = emergencyContactSecond;
    }

    public String getEmergencyPhoneSecond() {
        return emergencyPhoneSecond;
    }

    public void setEmergencyPhoneSecond(String emergencyPhoneSecond) {
        this.emergencyPhoneSecond = emergencyPhoneSecond;
    }

    public String getEmergencyRelationSecond() {
        return emergencyRelationSecond;
    }

    public void setEmergencyRelationSecond(String emergencyRelationSecond) {
        this.emergencyRelationSecond = emergencyRelationSecond;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPlaceContract() {
        return placeContract;
    }

    public void setPlaceContract(String placeContract) {
        this.placeContract = placeContract;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getUseInfo() {
        return useInfo;
    }

    public void setUseInfo(String useInfo) {
        this.useInfo = useInfo;
    }

    public String getPersonIdcard() {
        return personIdcard;
    }

    public void setPersonIdcard(String personIdcard) {
        this.personIdcard = personIdcard;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
