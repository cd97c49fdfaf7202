// GoldRush: gold comes in bigger piles, the more so on Hard maps.
var itemId = "minecraft:gold_ingot";

function modifyReward(reward, difficulty) {
    reward.field_77994_a = reward.field_77994_a * (difficulty == "Hard" ? 3 : 2);
    return reward;
}
