package org.soldenex.soldenex.db.models.mappers

import java.sql.Timestamp
import java.util.UUID
import org.soldenex.soldenex.db.models.ActivityEntity
import org.soldenex.soldenex.db.models.ActivityTemplate
import org.soldenex.soldenex.db.models.ActivityTemplateConfiguration
import org.soldenex.soldenex.network.models.ActivityConfigurationDTO
import org.soldenex.soldenex.network.models.ActivityDTO
import org.soldenex.soldenex.network.models.ActivityTemplateDTO
import org.soldenex.soldenex.util.EntityMapper
import org.soldenex.soldenex.util.toIsoString

/**
 * Turns a remote activity into the local activity the user works on. The entity made by toEntity
 * is a started activity: in progress, not complete, with a new UUID and the current time as its
 * start date.
 */
class ActivityDtoToEntityMapper : EntityMapper<ActivityDTO, ActivityEntity> {

    /**
     * Every call makes a new UUID and start date, so mapping one remote activity twice gives two
     * distinct activities that share the same jsonId.
     */
    override fun toEntity(jsonId: Long, domainModel: ActivityDTO): ActivityEntity {
        // Only the first questionnaire of each type is kept; with none of a type, that template id
        // stays null.
        val questionnaires = domainModel.activityTemplate.questionnaire
        // dueDate takes the remote endDate. The entity's own endDate is left null here.
        return ActivityEntity(
            jsonId = jsonId,
            activityUUID = UUID.randomUUID(),
            dueDate = domainModel.endDate,
            inProgress = true,
            isComplete = false,
            title = domainModel.title,
            description = domainModel.description,
            type = domainModel.frequency,
            status = domainModel.status,
            isAdhoc = domainModel.frequency == ADHOC,
            startDate = Timestamp(System.currentTimeMillis()).toIsoString(),
            template = ActivityTemplate(
                templateRemoteId = domainModel.activityTemplate.id,
                activityType = domainModel.activityTemplate.activityType,
                code = domainModel.activityTemplate.code,
                preQuestionnaireId = questionnaires.firstOrNull { it.type == "pre_questionnaire" }?.id,
                postQuestionnaireId = questionnaires.firstOrNull { it.type == "post_questionnaire" }?.id,
                templateConfiguration = ActivityTemplateConfiguration(domainModel.configuration.measurementType),
            ),
        )
    }

    /**
     * The reverse only restores what the activity row keeps: its texts, frequency, status, dates
     * and template type; the configuration and plot of the original remote activity are not kept,
     * so use the ActivityJSON row (ActivityJsonEntity.dto) where those are needed.
     */
    override fun fromEntity(entity: ActivityEntity): ActivityDTO {
        // id is the jsonId, not the local activityId. Translation values come back as their
        // toString text. frequency falls back to adhoc or onetime only when type is null. A
        // missing template id becomes 0, and a missing measurement type becomes "small_big_tree".
        return ActivityDTO(
            id = entity.jsonId,
            title = entity.title.mapValues { it.value.toString() },
            description = entity.description.mapValues { it.value.toString() },
            frequency = entity.type ?: if (entity.isAdhoc) ADHOC else ONE_TIME,
            subtype = null,
            status = entity.status,
            startDate = entity.startDate,
            endDate = entity.endDate,
            projectName = null,
            activityTemplate = ActivityTemplateDTO(
                id = entity.template.templateRemoteId ?: 0,
                code = entity.template.code,
                activityType = entity.template.activityType ?: "",
                projectId = 0,
                questionnaire = emptyList(),
            ),
            configuration = ActivityConfigurationDTO(
                specieCodes = null,
                manualDBH = null,
                manualHeight = null,
                treeHealth = null,
                gpsAccuracyThreshold = null,
                treeComment = null,
                isTreeReplanted = null,
                isTreeSpotWeeded = null,
                soilPhotoRequired = null,
                imageCompressionRequired = null,
                groundCoverRequired = null,
                groundCoverFrequency = null,
                stopMeasurementsOutsidePlot = null,
                measurementType = entity.template.templateConfiguration?.measurementType ?: "small_big_tree",
            ),
            plot = null,
        )
    }

    /**
     * These strings are compared to and written as the frequency field, so they must match those
     * values exactly, case included.
     */
    private companion object {
        const val ADHOC = "adhoc"
        const val ONE_TIME = "onetime"
    }
}
