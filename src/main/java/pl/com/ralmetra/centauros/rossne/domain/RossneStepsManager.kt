/*
 * Decides which registration step follows which for the chosen parent type. setParentSelect picks
 * a fixed path of step data, and getStepData then rewrites each step's next and previous links
 * from the list of entered children and the children limit. init must run before setParentSelect,
 * because showSummary is read only when the path is picked. Children are added and removed with
 * addChildAndReturnNewChild and getLastChildAndRemoveItFromList, and kids gives a read-only
 * snapshot.
 */
package pl.com.ralmetra.centauros.rossne.domain

import javax.inject.Inject
import pl.com.ralmetra.centauros.crm.model.Kid

class RossneStepsManager @Inject constructor() {
    private var parentSelect: ParentSelect? = null
    private var childrenLimit: Int = 0
    private var showSummary: Boolean = false
    private var path: RossnePath = RossneDefaultPath()
    private val children: MutableList<Kid> = mutableListOf()

    /**
     * Always taken from RossneParentExpectedChildPath, whatever path is current; the !! throws if
     * that map has no parent-select entry.
     */
    private val initialStep by lazy {
        RossneParentExpectedChildPath().stepsMap[RossneStep.PARENT_SELECT_STEP]!!
    }

    fun init(showSummary: Boolean) {
        this.showSummary = showSummary
    }

    fun setParentSelect(parentSelect: ParentSelect) {
        this.parentSelect = parentSelect

        // The path keeps the showSummary value from this moment, so a later init call has no
        // effect until this method runs again.
        path = when (parentSelect) {
            ParentSelect.ALREADY_PARENT -> if (showSummary) RossneAlreadyParentWithSummaryPath() else RossneAlreadyParentPath()
            ParentSelect.EXPECTED_CHILD -> if (showSummary) RossneExpectedChildWithSummaryPath() else RossneExpectedChildPath()
            ParentSelect.PARENT_EXPECTED_CHILD -> if (showSummary) RossneParentExpectedChildWithSummaryPath() else RossneParentExpectedChildPath()
        }

    }

    fun setKidsLimit(childrenLimit: Int) {
        this.childrenLimit = childrenLimit
    }

    fun getFirstStep(): RossneStepData {
        return initialStep
    }

    fun getStepsCount(): Int {
        return path.stepsCount
    }

    fun getStepData(step: RossneStep): RossneStepData {
        // A step missing from the current path falls back to the first step.
        val stepData: RossneStepData = path.stepsMap[step] ?: getFirstStep()

        // Once the child count reaches the limit, a step that would offer another child goes to
        // agreements instead. With the default limit of 0, this holds even before any child is
        // added.
        val childLimitNextStep = if (isChildrenLimitHasBeenReached() && stepData.nextStep == RossneStep.ANOTHER_CHILD_STEP) {
            stepData.copy(nextStep = RossneStep.AGREEMENTS_STEP)
        } else {
            stepData
        }

        // For the same reason, going back skips the another-child step and returns to the gender
        // step, with back enabled.
        val childLimitPrevStep = if (isChildrenLimitHasBeenReached() && childLimitNextStep.previousStep == RossneStep.ANOTHER_CHILD_STEP) {
            childLimitNextStep.copy(
                previousStep = RossneStep.CHILD_GENDER_STEP,
                isBackEnabled = true
            )
        } else {
            childLimitNextStep
        }

        // This check runs last, so on the name step for a further child it overrides the rewrite
        // above and disables back.
        return if (isAnotherChild(childLimitPrevStep)) {
            childLimitPrevStep.copy(previousStep = RossneStep.ANOTHER_CHILD_STEP, isBackEnabled = false)
        } else {
            childLimitPrevStep
        }

    }

    /**
     * True on the name step when an already-parent has at least one child, or a parent-expecting
     * has two or more.
     */
    private fun isAnotherChild(stepData: RossneStepData): Boolean =
            (parentSelect == ParentSelect.ALREADY_PARENT && isChildrenNotEmpty() && stepData.currentStep == RossneStep.CHILD_NAME_STEP)
                    || (parentSelect == ParentSelect.PARENT_EXPECTED_CHILD && isChildrenHasMoreThenOneChild() &&
                    stepData.currentStep == RossneStep.CHILD_NAME_STEP)

    private fun isChildrenLimitHasBeenReached(): Boolean {
        return children.size >= childrenLimit
    }

    private fun isChildrenNotEmpty(): Boolean {
        return children.isNotEmpty()
    }

    private fun isChildrenHasMoreThenOneChild(): Boolean {
        return children.size > 1
    }

    fun anotherChildStep(): RossneStepData {
        return RossneStepData(
                anotherChildProgress(),
                RossneStep.CHILD_NAME_STEP,
                RossneStep.CHILD_BIRTH_DATE_STEP,
                RossneStep.ANOTHER_CHILD_STEP
        )
    }


    private fun anotherChildProgress(): Int {
        // Progress value: 2 for an already-parent, 3 otherwise.
        return if (parentSelect == ParentSelect.ALREADY_PARENT) 2 else 3
    }

    fun addChildAndReturnNewChild(kid: Kid): Kid {
        // Stores the finished kid and returns a new, empty Kid for the next entry.
        children.add(kid)
        return Kid()
    }

    fun getLastChildAndRemoveItFromList(): Kid {
        // Throws when no child is stored, since lastIndex is then -1.
        val lastChild = children[children.lastIndex]
        children.remove(lastChild)
        return lastChild

    }

    /**
     * toList copies, so callers cannot change the internal list.
     */
    val kids get() = children.toList()

}
