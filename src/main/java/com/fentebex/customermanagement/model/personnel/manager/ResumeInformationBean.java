/*
 * Holds one resume response: a code, a msg and a DataBean that splits the resume into single
 * InformationModel, Workplace and OtherInformation objects plus lists of relatives, education,
 * work history, evaluations and interview records. Every type is a plain holder of public mutable
 * fields with no logic, so any reading, defaulting or checking happens in the code that uses them.
 * Most values, including height, weight, dates and phone numbers, are Strings, while status-like
 * flags are ints and evaluation scores are doubles.
 */
package com.fentebex.customermanagement.model.personnel.manager;

import java.util.List;

public class ResumeInformationBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public InformationModel informationModel;
        /**
         * Despite its plural name, workplaceModels holds one Workplace object, not a list.
         */
        public Workplace workplaceModels;
        /**
         * personalInformationModels likewise holds a single OtherInformation object rather than a
         * list.
         */
        public OtherInformation personalInformationModels;
        /**
         * The remaining groups are lists, with one element per relative, school, job, evaluation
         * or interview record.
         */
        public List<Relatives> familyStatusModels;
        public List<Education> educationStatusModels;
        public List<WorkExperience> workExperienceModels;
        public List<Evaluation> evaluationModels;
        public List<InterviewRecord> interviewRecordModels;

        /**
         * Core personal and contact details; height, weight and birthday are Strings, so any
         * numeric or date handling falls to whoever reads them.
         */
        public static class InformationModel {

            public int id;
            public String apply_job;
            public String name;
            public String sex;
            public int status;
            public String phone_number;
            public String blood_type;
            public String marital_status;
            public String nationality;
            public String political_status;
            public String religious_belief;
            public String hometown;
            public String residence_address;
            public String current_address;
            public String fixed_telephone;
            public String education;
            public String contact_name;
            public String contact_phone;
            public String contact_relation;
            public String height;
            public String weight;
            public String birthday;
            public String former_name;
            public String id_number;
            public String work_hours;
            public String account_nature;
            public String requirements;
            public String past_medical;
            /**
             * result, is_interview and evaluation_status are plain ints with no range enforced
             * here.
             */
            public int result;
            public int is_interview;
            public int evaluation_status;
        }

        public static class Workplace {

            public String work_expertise;
            public String special_requirements;
            public String disposition;
            public String career_philosophy;
            public String ideal_state;
            public String personality_traits;
            public String working_atmosphere;
        }

        public static class OtherInformation {

            public String disease;
            public String occupational_disease;
            public String dismissal_experience;
            public String zyb_choose;
            public String ct_choose;
            public String jb_choose;
            public String work_choose;
            public String work_overtime;
        }

        public static class Relatives {

            public String name;
            public String relation;
            public String contact_number;
            public String education_level;
            public String position;
        }

        public static class Education {

            public String school;
            public String education;
            public String professional;
            public String start_time;
            public String end_time;
            public String certificate_name;
        }

        public static class WorkExperience {

            public String employer;
            public String department;
            public String entry_time;
            public String resignation_time;
            public String reason_leaving;
            public String salary_package;
        }

        /**
         * One evaluator's scores: each criterion is a double, with the evaluator's name, position
         * and picture alongside a free-text comments String.
         */
        public static class Evaluation {

            public String head_img;
            public String employee_name;
            public String position;
            public double motivation_hunting;
            public double language_demeanor;
            public double hobby;
            public double skills_analyze;
            public double language_expressiveness;
            public double customer_orientation;
            public double communication_skills;
            public double self_control;
            public double work_experience;
            public double specialty;
            public double execution;
            public String comments;
        }

        public static class InterviewRecord {

            public int id;
            /**
             * sole is an int here, while JudeBean.DataBean.sole is a String, so the two cannot be
             * assigned to each other directly.
             */
            public int sole;
            public String reason;
            public int result;
            public int rid;
            public String create_time;
            public int employee_id;
            public String employee_name;
            public String position;
        }
    }
}
