/*
 * Holds one follow-up visit read-only: a nested UserBaseInfo, vital signs and lifestyle answers
 * kept as text, int-coded answers, a Medicine list, insulin and referral text, an int status, a
 * float rank and advice. Only getters exist, and the nested static classes are reached only
 * through getUserBaseInfo and getMedicines. Nothing here parses or checks any value: text
 * measurements pass through exactly as stored, and a missing int code reads 0, which cannot be
 * told apart from a real 0.
 */
package com.misarix.healthdoctor_gs.bean;

import java.util.List;

/**
 * A follow-up record. The int codes are keys of SuifangInfoKeyMap.
 */
public class SuifangDetail {

    /**
     * Stays null if never filled, so getUserBaseInfo().getName() would throw; check it before
     * reading the resident.
     */
    private UserBaseInfo userBaseInfo;
    private String createTime;
    private String visitNo;
    private int visitWay;
    private int symptom;
    /**
     * Blood pressure, weight, BMI, heart rate and blood sugar are all strings, so this class does
     * no numeric parsing or range checking on them.
     */
    private String bloodPressure;
    private String weight;
    private String bmi;
    private String heartRate;
    private int pulsation;
    private String smoke;
    private String alcohol;
    private String sportWeek;
    private int salt;
    private String stapleFood;
    private int mentality;
    private int patientCompliance;
    private String bloodSugar;
    private int medicationCompliance;
    private int adr;
    private int hypoglycemia;
    private int category;
    /**
     * Null if never filled, which is not the same as an empty list; check for null before
     * iterating.
     */
    private List<Medicine> medicines;
    private String insulinType;
    private String insulinUsage;
    private String referralReason;
    private String referralHospital;
    private int status;
    /**
     * The only float field; it reads 0.0f when absent, so a missing rank looks the same as a real
     * zero.
     */
    private float rank;
    private String advice;

    public UserBaseInfo getUserBaseInfo() {
        return userBaseInfo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getVisitNo() {
        return visitNo;
    }

    public int getVisitWay() {
        return visitWay;
    }

    public int getSymptom() {
        return symptom;
    }

    public String getBloodPressure() {
        return bloodPressure;
    }

    public String getWeight() {
        return weight;
    }

    public String getBmi() {
        return bmi;
    }

    public String getHeartRate() {
        return heartRate;
    }

    public int getPulsation() {
        return pulsation;
    }

    public String getSmoke() {
        return smoke;
    }

    public String getAlcohol() {
        return alcohol;
    }

    public String getSportWeek() {
        return sportWeek;
    }

    public int getSalt() {
        return salt;
    }

    public String getStapleFood() {
        return stapleFood;
    }

    public int getMentality() {
        return mentality;
    }

    public int getPatientCompliance() {
        return patientCompliance;
    }

    public String getBloodSugar() {
        return bloodSugar;
    }

    public int getMedicationCompliance() {
        return medicationCompliance;
    }

    public int getAdr() {
        return adr;
    }

    public int getHypoglycemia() {
        return hypoglycemia;
    }

    public int getCategory() {
        return category;
    }

    public List<Medicine> getMedicines() {
        return medicines;
    }

    public String getInsulinType() {
        return insulinType;
    }

    public String getInsulinUsage() {
        return insulinUsage;
    }

    public String getReferralReason() {
        return referralReason;
    }

    public String getReferralHospital() {
        return referralHospital;
    }

    public int getStatus() {
        return status;
    }

    public float getRank() {
        return rank;
    }

    public String getAdvice() {
        return advice;
    }

    /**
     * Resident summary inside the visit: gender is text, and age is an int that reads 0 when
     * absent.
     */
    public static class UserBaseInfo {
        private String name;
        private String headImg;
        private String medicalHistory;
        private String gender;
        private int age;

        public String getName() {
            return name;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getMedicalHistory() {
            return medicalHistory;
        }

        public String getGender() {
            return gender;
        }

        public int getAge() {
            return age;
        }
    }

    /**
     * One drug line of the visit; name and dosage are free text, with no parsing of units or
     * amounts.
     */
    public static class Medicine {
        private String medicineName;
        private String medicineDosage;

        public String getMedicineName() {
            return medicineName;
        }

        public String getMedicineDosage() {
            return medicineDosage;
        }
    }
}
